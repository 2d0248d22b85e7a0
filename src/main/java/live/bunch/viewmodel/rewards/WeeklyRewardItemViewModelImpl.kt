/*
 * Exposes a weekly reward's progress, points, active state and completed state as flows, each
 * built by wrapping a flow inherited from RewardItemViewModelImpl in a small mapping flow.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import live.bunch.model.rewards.RewardId
import live.bunch.model.rewards.RewardProgress

import org.koin.core.scope.Scope

internal class WeeklyRewardItemViewModelImpl(
    private val rewardId: RewardId,
    scope: Scope
) :
    RewardItemViewModelImpl(rewardId, scope),
    RewardsViewModel.WeeklyRewardViewModel {

    /**
     * Each getter builds a new wrapper on every access, so every collection collects the upstream
     * again.
     */
    override val progress: Flow<Float>
        get() = combine(pointsEarned, pointsRequired) { earned, required ->
            // A reward that requires no points shows no progress.
            if (required > 0) earned.toFloat() / required else 0f
        }

    override val isActive: Flow<Boolean>
        get() = ActiveFlow(status)

    override val pointsEarned: Flow<Int>
        get() = PointsEarnedFlow(reward)

    override val pointsRequired: Flow<Int>
        get() = PointsRequiredFlow(reward)

    override val isCompleted: Flow<Boolean>
        get() = CompletedFlow(reward)
}
