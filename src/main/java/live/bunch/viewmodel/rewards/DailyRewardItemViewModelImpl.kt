/*
 * A daily reward item whose button text follows the reward flow, emitting null when the reward,
 * its details or its button are absent.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.map
import live.bunch.model.rewards.RewardId
import org.koin.core.scope.Scope

class DailyRewardItemViewModelImpl(
    private val rewardId: RewardId,
    scope: Scope
) : RewardItemViewModelImpl(rewardId, scope), RewardsViewModel.DailyRewardViewModel {
    override val buttonText get() = reward.map { it?.rewardDetails?.button }
}
