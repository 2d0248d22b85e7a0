/*
 * Defines the rewards screen contract: a daily reset timestamp, a token balance and a list of
 * sections, each holding reward items whose whole state is published as flows. Daily and weekly
 * items extend the shared item type with button text or progress fields. User taps come back
 * through onItemTapped and onTokenBalanceTapped.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import live.bunch.model.rewards.RewardStatus

import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel

interface RewardsViewModel : Diffable {
    val dailyResetTimestamp: Flow<Long>
    val tokenBalance: Flow<Int>
    val sections: Flow<List<SectionViewModel>>

    /**
     * Overrides items to narrow its element type to reward items, and the section is itself
     * Diffable.
     */
    interface SectionViewModel : ListSectionViewModel<RewardItemViewModel>, Diffable {
        override val items: Flow<List<RewardItemViewModel>>
    }

    interface RewardItemViewModel : Diffable {
        val imageUrl: Flow<String?>
        val status: Flow<RewardStatus>
        val unifiedDescription: Flow<String?>
        val isClaimable: Flow<Boolean>
        val isClaimed: Flow<Boolean>

        fun onItemTapped()
    }

    interface DailyRewardViewModel : RewardItemViewModel {
        val buttonText: Flow<String?>
    }

    interface WeeklyRewardViewModel : RewardItemViewModel {
        val pointsEarned: Flow<Int>
        val pointsRequired: Flow<Int>
        val progress: Flow<Float>
        val isActive: Flow<Boolean>
        val isCompleted: Flow<Boolean>
    }

    fun onTokenBalanceTapped()

    interface Navigator {
        fun navigateToRewards()
    }
}
