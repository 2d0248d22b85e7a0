/*
 * Collector that passes each icon URL unchanged and in order to the wrapped collector.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class GameCarouselIconUrlCollector(
    private val collector: FlowCollector<URL>
) : FlowCollector<URL> {
    override suspend fun emit(value: URL) {
        collector.emit(value)
    }
}
