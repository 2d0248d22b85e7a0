/*
 * Relays image URLs from an upstream flow into the caller's collector; emit returns only after the
 * downstream emit returns.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

// Forwards each image URL downstream unchanged.
class DailyRewardImageUrlCollector(
    private val downstream: FlowCollector<URL>
) : FlowCollector<URL> {
    override suspend fun emit(value: URL) {
        downstream.emit(value)
    }
}
