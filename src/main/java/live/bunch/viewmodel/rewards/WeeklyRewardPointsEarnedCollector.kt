/*
 * Forwards any Number as an Int through toInt(), so a Double 12.9 becomes 12, while null or
 * non-numbers throw.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

class WeeklyRewardPointsEarnedCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as Number).toInt())
    }
}
