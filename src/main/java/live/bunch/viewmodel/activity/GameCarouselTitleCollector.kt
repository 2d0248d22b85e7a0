/*
 * Collector that forwards each title string unchanged to the wrapped downstream collector.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

class GameCarouselTitleCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
