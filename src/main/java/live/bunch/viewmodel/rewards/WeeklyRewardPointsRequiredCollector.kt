/*
 * Converts each Number with toInt(), so a Long 4294967297 wraps to 1, while non-numbers throw.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

class WeeklyRewardPointsRequiredCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as Number).toInt())
    }
}
