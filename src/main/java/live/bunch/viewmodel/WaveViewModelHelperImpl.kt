/*
 * Handles a wave tap by giving haptic feedback, then inviting the account on a background executor
 * only if it is not already invited. Accounts with an invite running sit in a shared set flow,
 * which isLoading maps to one boolean per account. The completion handler removes the account
 * again.
 */
package live.bunch.viewmodel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.viewmodel.space.SpaceInstanceInviter

class WaveViewModelHelperImpl(
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val spaceInstanceInviter: SpaceInstanceInviter,
    asyncExecutorProvider: AsyncExecutorProvider,
) : WaveViewModelHelper {

    private val waveExecutor =
        asyncExecutorProvider.newExecutor("Wave", fallbackToDefaultErrorHandler())

    /**
     * Accounts with an invite in progress; each change assigns a new set, so the flow emits a new
     * value.
     */
    private val jobsInFlightFlow = MutableStateFlow(emptySet<AccountId>())

    override fun isLoading(accountId: AccountId): Flow<Boolean> = jobsInFlightFlow.map { accountId in it }

    override fun onWaveTapped(accountId: AccountId): Job {
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        val job = waveExecutor.executeAsync {
            val invited = spaceInstanceInviter.isAccountInvited(accountId).first()
            if (!invited) {
                // Added only after the invited check, so an already-invited account never shows as
                // loading.
                jobsInFlightFlow.value =
                    jobsInFlightFlow.value.toMutableSet().apply { add(accountId) }
                spaceInstanceInviter.invite(accountId).requireSuccess()
            }
        }
        // Runs on any completion, including failure or cancellation, so the account leaves the set
        // even if the block throws.
        job.invokeOnCompletion {
            jobsInFlightFlow.value =
                jobsInFlightFlow.value.toMutableSet().apply { remove(accountId) }
        }
        return job
    }
}
