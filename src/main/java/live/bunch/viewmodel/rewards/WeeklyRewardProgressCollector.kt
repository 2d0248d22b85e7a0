/*
 * Forwards each value cast to a nullable RewardProgress, and a value of any other type throws
 * ClassCastException, which ends the collection.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.rewards.RewardProgress

class WeeklyRewardProgressCollector(
    private val collector: FlowCollector<RewardProgress?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null progress is passed through unchanged
        collector.emit(value as RewardProgress?)
    }
}
