/*
 * Forwards each emitted list to the wrapped collector as its element count.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

internal class ListSizeCollector(private val collector: FlowCollector<Int>): FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        collector.emit(value.size)
    }
}
