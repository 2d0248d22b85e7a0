/*
 * Relays claimable flags into the caller's collector; an exception from the downstream emit
 * propagates back to the upstream emitter.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

// Forwards each claimable flag downstream unchanged.
class DailyRewardIsClaimableCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
}
