/*
 * Passes each URL, including null, straight to the wrapped collector without filtering.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class WeeklyImageUrlCollector(private val collector: FlowCollector<URL?>) : FlowCollector<URL?> {

    override suspend fun emit(value: URL?) {
        collector.emit(value)
    }
}
