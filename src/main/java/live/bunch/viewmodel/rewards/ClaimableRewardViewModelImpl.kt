/*
 * Shows one reward and lets the user claim it. Four display flows read fields from the
 * repository's stream for rewardId, and a tap runs the claim on a named async executor whose
 * loading state drives the button. The claim reads the current reward, asks the repository to
 * claim it, checks the result, then produces a Unit navigation result.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.MarkdownContent
import live.bunch.model.URL
import live.bunch.model.rewards.RewardId
import live.bunch.network.requireSuccess
import live.bunch.repository.rewards.RewardsRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import kotlinx.coroutines.flow.mapNotNull

class ClaimableRewardViewModelImpl(
    private val rewardId: RewardId,
    override val scope: Scope
) : ClaimableRewardViewModel, KoinScopeComponent {
    /**
     * Resolved lazily from the Koin scope given to the constructor.
     */
    private val rewardsRepository: RewardsRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val resultProducer: NavigationResultProducer<Unit> by inject()

    /**
     * Created during construction, so the provider is resolved as soon as the view model is built;
     * failures inside its jobs go to the fallback error handler.
     */
    private val claimExecutor = asyncExecutorProvider.newExecutor(
        "ClaimReward",
        fallbackToDefaultErrorHandler()
    )

    /**
     * Each value maps the same repository flow and emits nothing while the reward or its details
     * are absent.
     */
    override val imageUrl: Flow<URL>
        get() = rewardsRepository.reward(rewardId).mapNotNull { it?.rewardDetails?.imageUrl }

    override val title: Flow<String>
        get() = rewardsRepository.reward(rewardId).mapNotNull { it?.rewardDetails?.name }

    override val description: Flow<MarkdownContent>
        get() = rewardsRepository.reward(rewardId).mapNotNull { it?.rewardDetails?.description }

    override val actionButtonText: Flow<String>
        get() = rewardsRepository.reward(rewardId).mapNotNull { it?.rewardDetails?.button }

    override val isActionButtonLoading: Flow<Boolean>
        get() = claimExecutor.isLoading

    override fun onActionButtonTapped() {
        claimExecutor.executeAsync {
            // The !! throws while the reward is still null, ending the job before any claim.
            val reward = rewardsRepository.reward(rewardId).first()!!
            rewardsRepository.claim(reward).requireSuccess()
            // Reached only when neither earlier line threw.
            resultProducer.produce(Unit)
        }
    }
}
