/*
 * Exposes one reward's state to a list item as flows derived from a single repository flow keyed
 * by rewardId. Each getter maps that shared flow anew on every access. Tapping reads the current
 * status once and opens the claim screen only for a claimable reward.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import live.bunch.model.MarkdownContent
import live.bunch.model.URL
import live.bunch.model.rewards.Reward
import live.bunch.model.rewards.RewardId
import live.bunch.model.rewards.RewardStatus
import live.bunch.repository.rewards.RewardsRepository
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

abstract class RewardItemViewModelImpl(
    private val rewardId: RewardId,
    override val scope: Scope,
) : RewardsViewModel.RewardItemViewModel, KoinScopeComponent {
    private val rewardsRepository: RewardsRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val claimRewardNavigator: ClaimRewardViewModel.Navigator by inject()

    /**
     * Created once on first access and shared by every derived flow; a null reward makes the
     * derived values null or false.
     */
    internal val reward: Flow<Reward?> by lazy { rewardsRepository.reward(rewardId) }

    override val diffableKey: DiffableKey
        get() = DiffableKey(rewardId.toString())

    /**
     * Emits only while the reward is known.
     */
    override val status: Flow<RewardStatus>
        get() = reward.filterNotNull().map { it.status }

    override val imageUrl: Flow<String?>
        get() = reward.map { it?.rewardDetails?.imageUrl?.path }

    /**
     * The reward's markdown description; the same text before and after it is claimed.
     */
    override val unifiedDescription: Flow<String?>
        get() = reward.map { it?.rewardDetails?.description?.content }

    override val isClaimed: Flow<Boolean>
        get() = status.map { it == RewardStatus.CLAIMED }

    override val isClaimable: Flow<Boolean>
        get() = status.map { it == RewardStatus.CLAIMABLE }

    override fun onItemTapped() {
        coroutineScope.launch {
            // first() waits for the reward flow's next emission; any status other than CLAIMABLE,
            // including null, ends the coroutine without navigating.
            if (status.first() != RewardStatus.CLAIMABLE) return@launch
            claimRewardNavigator.navigateToClaimReward(rewardId)
        }
    }
}
