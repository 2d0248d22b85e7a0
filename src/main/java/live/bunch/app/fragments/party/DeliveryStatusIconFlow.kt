/*
 * Exposes an untyped source flow as drawable resource ids by mapping each value through
 * DeliveryStatusIconCollector on every collect call.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveryStatusIconFlow(private val source: Flow<Any?>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(DeliveryStatusIconCollector(collector))
    }
}
