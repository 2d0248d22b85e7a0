/*
 * Casts each value it receives to URL and passes it to the wrapped collector, suspending until
 * that collector returns.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

// Forwards each upstream value downstream as a URL.
class RewardItemImageUrlCollector<T>(
    private val collector: FlowCollector<URL>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value, or a value of any other type, throws here.
        collector.emit(value as URL)
    }
}
