/*
 * Implements the rewards contract by reading the reset timestamp and token balance directly from
 * the rewards and shop repositories. Koin resolves each dependency lazily from the given scope.
 * Tapping the balance launches on the injected coroutine scope to open the token shop, passing
 * Rewards as the source.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.UUID
import live.bunch.repository.rewards.RewardsRepository
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class RewardsViewModelImpl(override val scope: Scope) :
    RewardsViewModel,
    KoinScopeComponent {

    private val coroutineScope: CoroutineScope by inject()
    private val rewardsRepository: RewardsRepository by inject()
    private val shopRepository: ShopRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val tokenShopNavigator: TokenShopViewModel.Navigator by inject()

    /**
     * Made once per instance from a fresh UUID, so each view model gets its own diff key.
     */
    override val diffableKey: DiffableKey = DiffableKey(UUID().stringValue)

    /**
     * The getter asks the repository again on every read, so each access returns a new flow.
     */
    override val dailyResetTimestamp: Flow<Long>
        get() = rewardsRepository.getDailyResetTimestamp()
    override val tokenBalance: Flow<Int>
        get() = shopRepository.bunchTokenBalance

    override fun onTokenBalanceTapped() {
        coroutineScope.launch {
            tokenShopNavigator.navigateToTokenShop(TokenShopViewModel.Source.Rewards)
        }
    }

    /**
     * Each read builds a new default section over this same Koin scope, and flowOf emits that
     * one-element list once and then completes.
     */
    override val sections: Flow<List<RewardsViewModel.SectionViewModel>>
        get() = flowOf(
            listOf(
                RewardsDefaultSectionViewModelImpl(scope)
            )
        )
}
