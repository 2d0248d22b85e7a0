/*
 * Casts each upstream value to Boolean and forwards it, so a null or any other type throws.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

class WeeklyRewardIsClaimableCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Boolean)
    }
}
