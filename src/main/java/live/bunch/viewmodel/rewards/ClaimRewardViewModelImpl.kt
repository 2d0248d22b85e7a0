/*
 * View model for a reward-claim screen drawn by Unity. When Unity is ready, onReadyForUnity
 * activates the Unity screen, loads the reward and shows it with its reset-frequency type and
 * currency amount. The first claimed-reward request from Unity claims the reward through the
 * repository and then sets showButtons to true. Either button closes the screen by hiding the
 * Unity screen asynchronously and producing a navigation result. The shop button also opens the
 * shop. Both asynchronous paths run on one named executor.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.rewards.BridgeRewardType
import live.bunch.model.rewards.RewardId
import live.bunch.model.rewards.RewardPrize
import live.bunch.model.rewards.toBridgeType
import live.bunch.network.requireSuccess
import live.bunch.repository.rewards.RewardsRepository
import live.bunch.unity.bindIncomingBridgeRequest
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.shop.ShopViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ClaimRewardViewModelImpl(
    override val scope: Scope,
    private val rewardId: RewardId
) : ClaimRewardViewModel, KoinScopeComponent {

    private val coroutineScope: CoroutineScope
        by inject()

    private val rewardsRepository: RewardsRepository
        by inject()

    private val asyncExecutorProvider: AsyncExecutorProvider
        by inject()

    private val resultProducer: NavigationResultProducer<Unit>
        by inject()

    private val shopNavigator: ShopViewModel.Navigator
        by inject()

    private val unityNavigationCoordinator: UnityNavigationCoordinator
        by inject()

    /**
     * Runs the ready and claim work. Exceptions from requireSuccess, a null reward or a failed
     * cast inside its blocks go to the error handler given here.
     */
    private val claimExecutor = asyncExecutorProvider.newExecutor(
        label = "ClaimReward",
        errorHandler = fallbackToDefaultErrorHandler()
    )

    /**
     * Starts false, so the buttons stay hidden until a claim has succeeded.
     */
    private val showButtonsFlow = MutableStateFlow(false)


    override val showButtons: Flow<Boolean>
        get() = showButtonsFlow

    init {
        // Only the first claim request coming from Unity is handled
        bindIncomingBridgeRequest(
            scope = coroutineScope,
            request = unityNavigationCoordinator.claimRewardScreen.claimedReward.take(1),
            actionInvocation = { onClaimedReward() }
        )
    }

    override fun onContinueTapped() {
        close()
    }

    override fun onShopForItemsTapped() {
        close()
        shopNavigator.navigateToShop()
    }

    private fun onClaimedReward() {
        claimExecutor.executeAsync {
            // Takes only the repository's current value. A null reward makes the !! throw, so the
            // claim never happens.
            val reward = rewardsRepository.reward(rewardId)
                .first()!!

            rewardsRepository.claim(reward).requireSuccess()

            // tryEmit on a MutableStateFlow always succeeds, so no suspension is needed here.
            showButtonsFlow.tryEmit(true)
        }
    }

    private fun close() {
        // The hide is launched rather than awaited, so the navigation result is produced
        // immediately without waiting for Unity's reply.
        coroutineScope.launch {
            hideClaimRewardUnity()
        }

        closeClaimReward()
    }

    private suspend fun hideClaimRewardUnity() {
        unityNavigationCoordinator.claimRewardScreen
            .hideClaimRewardScreen()
            .requireSuccess()
    }

    private fun closeClaimReward() {
        resultProducer.produce(Unit)
    }

    override fun onReadyForUnity() {
        claimExecutor.executeAsync {
            unityNavigationCoordinator.claimRewardScreen.onActive()
                .requireSuccess()

            val reward = rewardsRepository.reward(rewardId)
                .first()

            // A missing reward, reset details or frequency all fall back to UNSPECIFIED.
            val rewardType = reward?.resetDetails
                ?.frequency
                ?.toBridgeType()
                ?: BridgeRewardType.UNSPECIFIED

            // Only the first prize is shown. It is cast to a currency prize, and its amount is
            // sent to the bridge as a UInt.
            val rewardPrize = reward!!.prizes[0] as RewardPrize.Currency
            val rewardPrizeAmount = rewardPrize.currency.amount

            unityNavigationCoordinator.claimRewardScreen
                .showClaimRewardScreen(rewardType, rewardPrizeAmount.toUInt())
        }
    }
}
