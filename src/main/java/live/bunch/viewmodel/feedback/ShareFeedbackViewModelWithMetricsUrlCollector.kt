/*
 * Relays each value to a URL collector, casting it to URL on the way.
 */
package live.bunch.viewmodel.feedback

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class ShareFeedbackViewModelWithMetricsUrlCollector<T : Any?>(private val downstream: FlowCollector<URL>) : 
        FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as URL)
    }
}
