package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

import live.bunch.model.rewards.RewardStatus
import live.bunch.repository.rewards.RewardsRepository

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ClaimAvailableRewardsUserFlowImpl(override val scope: Scope) : ClaimAvailableRewardsUserFlow, KoinScopeComponent {

    private val claimableRewardNavigator: ClaimableRewardViewModel.Navigator by inject()
    private val rewardsRepository: RewardsRepository by inject()
    private val claimedRewardNavigator: ClaimedRewardViewModel.Navigator by inject()

    /**
     * Returns without navigating when no reward is claimable; waits for the first non-null reward
     * list.
     */
    override suspend fun startFlow() {
        // Launch the claim reward screen for the first available reward
        val rewards = rewardsRepository.allRewards.filterNotNull().first()
        // Only the first claimable reward is handled per run.
        val claimableReward = rewards.firstOrNull { reward ->
            reward.status == RewardStatus.CLAIMABLE
        } ?: return

        val navigationResult = claimableRewardNavigator.navigateToClaimableReward(claimableReward.id)

        // Return early if backed out of navigation
        if (navigationResult.value == null) {
            // A null value means the claim screen was backed out, so no prize screens are shown.
            return
        }

        // Launch the claimed reward screen for each prize of the claimed reward
        claimableReward.prizes.forEach { rewardPrize ->
            claimedRewardNavigator.navigateToClaimedReward(rewardPrize)
        }
    }
}
