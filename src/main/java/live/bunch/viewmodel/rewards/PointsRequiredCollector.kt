/*
 * Emits the required points from each reward's progress.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.Reward

internal class PointsRequiredCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
    /**
     * A null reward, progress, pointsRequired or amount falls back to 0.
     */
    override suspend fun emit(value: T) {
        collector.emit((value as Reward?)?.progress?.pointsRequired?.amount ?: 0)
    }
}
