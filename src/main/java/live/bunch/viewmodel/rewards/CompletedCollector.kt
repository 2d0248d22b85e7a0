/*
 * Marks a reward as completed when its earned and required amounts match.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.Reward

internal class CompletedCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val progress = (value as Reward?)?.progress
        // Null progress gives false, but a match can be between two nulls, so 5 of 5 or both
        // amounts missing gives true.
        collector.emit(progress != null && progress.pointsEarned?.amount == progress.pointsRequired?.amount)
    }
}
