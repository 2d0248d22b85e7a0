/*
 * Relays button text from an upstream flow into the caller's collector, one value at a time.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

// Forwards each button text downstream unchanged.
class DailyRewardButtonTextCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
