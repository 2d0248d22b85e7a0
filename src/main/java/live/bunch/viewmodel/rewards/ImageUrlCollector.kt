/*
 * Forwards each URL value unchanged to the wrapped collector, in the order received.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class ImageUrlCollector(val collector: FlowCollector<URL>): FlowCollector<URL> {
    override suspend fun emit(value: URL) {
        collector.emit(value)
    }
}
