package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow

import live.bunch.model.MarkdownContent
import live.bunch.model.URL
import live.bunch.model.rewards.RewardId
import live.bunch.viewmodel.navigation.NavigationResult

/**
 * Represents a screen via which a user can claim a reward.
 */
interface ClaimableRewardViewModel {

    /**
     * The title.
     */
    val title: Flow<String>

    /**
     * The description of the claimable reward.
     */
    val description: Flow<MarkdownContent>

    /**
     * The image.
     */
    val imageUrl: Flow<URL>

    /**
     * The action button text.
     */
    val actionButtonText: Flow<String>

    /**
     * Whether the action button is loading.
     */
    val isActionButtonLoading: Flow<Boolean>

    /**
     * Called when the action button is tapped.
     */
    fun onActionButtonTapped()

    /**
     * Navigator from the [ClaimableRewardViewModel] screen.
     */
    interface Navigator {

        /**
         * Returns a [NavigationResult] whose [NavigationResult.value] is null if the
         * [ClaimableRewardViewModel] screen is backed out.
         */
        suspend fun navigateToClaimableReward(rewardId: RewardId): NavigationResult<Unit>
    }
}
