/*
 * Relays claimed flags one by one; emit suspends until the downstream collector has handled each
 * value.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

// Forwards each claimed flag downstream unchanged.
class DailyRewardIsClaimedCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
}
