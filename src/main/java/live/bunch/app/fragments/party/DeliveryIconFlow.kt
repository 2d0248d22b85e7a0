/*
 * Turns an upstream status flow into icon ids; each collect re-collects upstream through a fresh
 * DeliveryIconCollector.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveryIconFlow(private val flow: Flow<Any?>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(DeliveryIconCollector(collector))
    }
}
