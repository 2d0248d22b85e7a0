package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow

import live.bunch.model.rewards.RewardPrize
import live.bunch.viewmodel.navigation.NavigationResult

/**
 * Represents a screen via which a user has claimed a reward.
 */
interface ClaimedRewardViewModel {

    /**
     * The prize.
     */
    val prize: Flow<Prize>

    /**
     * Called when continue is tapped.
     */
    fun onContinueTapped()

    /**
     * The reward prize.
     */
    sealed class Prize {

        /**
         * A token prize.
         *
         * @param amount The amount of tokens that were granted.
         */
        data class Token(val amount: Int): Prize()
    }

    /**
     * Navigator from the [ClaimedRewardViewModel] screen.
     */
    interface Navigator {

        /**
         * @param prize The prize that the user has been awarded.
         *
         * @return A [NavigationResult] for this screen.
         */
        suspend fun navigateToClaimedReward(prize: RewardPrize): NavigationResult<Unit>
    }
}
