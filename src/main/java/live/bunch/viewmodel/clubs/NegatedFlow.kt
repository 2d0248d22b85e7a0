/*
 * Wraps a Boolean flow so that every collector sees the opposite of each source value; a true from
 * the source arrives as false.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NegatedFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            NegatedCollector(
                downstream = collector
            )
        )
    }
}
