/*
 * Forwards each value downstream as Boolean, and the cast throws on null or non-Boolean values,
 * which ends the upstream collection.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

class WeeklyRewardIsClaimedCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Boolean)
    }
}
