/*
 * Builds the default rewards section, turning each emission of the repository's reward list into
 * item view models chosen by reset frequency; rewards with no frequency or an unspecified one are
 * dropped.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.map
import live.bunch.model.rewards.RewardResetFrequency
import live.bunch.repository.rewards.RewardsRepository
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class RewardsDefaultSectionViewModelImpl(
    /**
     * Used to create view models in [items]
     */
    override val scope: Scope
) : RewardsViewModel.SectionViewModel, KoinScopeComponent {
    override val diffableKey = DiffableKey("RewardsDefaultSectionViewModelImpl")

    private val rewardsRepository by inject<RewardsRepository>()

    /**
     * Each read builds a new mapped flow, and each emission builds fresh item models sharing this
     * scope; a null list from the repository yields an empty list.
     */
    override val items get() =
        rewardsRepository.allRewards.map { rewards ->
            rewards?.mapNotNull { reward ->
                when (reward.resetDetails?.frequency) {
                    RewardResetFrequency.DAILY_STREAK -> WeeklyRewardItemViewModelImpl(reward.id, scope)
                    RewardResetFrequency.DAILY -> DailyRewardItemViewModelImpl(reward.id, scope)
                    null, RewardResetFrequency.UNSPECIFIED -> null
                }
            } ?: emptyList()
        }
}
