/*
 * Passes each claimable flag straight to the wrapped collector without filtering, so both true and
 * false arrive downstream.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

class WeeklyIsClaimableCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
