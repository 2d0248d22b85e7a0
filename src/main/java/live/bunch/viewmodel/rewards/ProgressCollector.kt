/*
 * Forwards the progress of each received reward to the wrapped collector.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.Reward
import live.bunch.model.rewards.RewardProgress

internal class ProgressCollector<T>(private val collector: FlowCollector<RewardProgress?>) :
    FlowCollector<T> {
    /**
     * A null reward emits null, and a value that is not a Reward fails the cast.
     */
    override suspend fun emit(value: T) {
        collector.emit((value as Reward?)?.progress)
    }
}
