/*
 * Backs the claimed-reward screen: the prize becomes a one-item flow of its token amount, and
 * continuing returns Unit through a navigation result producer taken from the Koin scope.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.rewards.RewardPrize
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ClaimedRewardViewModelImpl(
    override val scope: Scope,
    private val rewardPrize: RewardPrize,
) : ClaimedRewardViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<Unit> by inject()

    /**
     * Only the Currency case is matched; flowOf emits its amount once, then completes.
     */
    override val prize: Flow<ClaimedRewardViewModel.Prize.Token> =
        when (rewardPrize) {
            is RewardPrize.Currency -> flowOf(
                ClaimedRewardViewModel.Prize.Token(
                    rewardPrize.currency.amount
                )
            )
        }

    override fun onContinueTapped() {
        resultProducer.produce(Unit)
    }

}
