/*
 * Maps an untyped flow of message delivery statuses to drawable resource ids via
 * StatusIconCollector.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusIconFlow(private val source: Flow<Any?>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(StatusIconCollector(collector))
    }
}
