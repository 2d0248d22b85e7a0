/*
 * Turns a flow of lists into a flow of their sizes, computed afresh each time the flow is
 * collected.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListSizeFlow(private val source: Flow<List<*>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) =
        source.collect(ListSizeCollector(collector))
}
