package live.bunch.viewmodel.safety

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.ReportReason
import live.bunch.network.requireSuccess
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.safety.SafetyRepository
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel
import live.bunch.viewmodel.reporting.ReportReasonTextEntryViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmBlockViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmReportViewModel
import live.bunch.viewmodel.user_profile.dialogs.PostReportBlockViewModel
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper.SafetyFlowController

/**
 * Default implementation of [UserSafetyViewModelHelper] that uses [ProfileViewModelHelper] to
 * manage the target user's profile state.
 *
 * NOTE: The [SafetyFlowController] instances are cached per account ID using weak references.
 *
 * @param blockRepository The repository to use for blocking users.
 * @param safetyRepository The repository to use for reporting users.
 * @param profileViewModelHelper The helper for managing the target user's profile state.
 * @param confirmBlockNavigator The navigator to use for navigation after tapping the block button.
 * @param confirmReportNavigator The navigator to use for navigation after completing a block.
 * @param postReportBlockNavigator The navigator to use for navigation after completing a report.
 * @param reportReasonPickerNavigator The navigator to use for navigation during the report reason
 * selection flow.
 * @param reportReasonTextEntryNavigator The navigator to use for navigation during the report
 * reason text entry flow, when the report reason is [ReportReason.OTHER].
 * @param asyncExecutorProvider The provider to use for async action execution.
 * @param coroutineScope The coroutine scope used to launch the block and report flows.
 */
internal class UserSafetyViewModelHelperImpl constructor(
    private val blockRepository: BlockRepository,
    private val safetyRepository: SafetyRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val confirmBlockNavigator: ConfirmBlockViewModel.Navigator,
    private val confirmReportNavigator: ConfirmReportViewModel.Navigator,
    private val postReportBlockNavigator: PostReportBlockViewModel.Navigator,
    private val reportReasonPickerNavigator: ReportReasonPickerViewModel.Navigator,
    private val reportReasonTextEntryNavigator: ReportReasonTextEntryViewModel.Navigator,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val coroutineScope: CoroutineScope,
) : UserSafetyViewModelHelper {
    /**
     * Holds weak references, so an entry whose controller has been collected yields null from
     * get() and is replaced on the next lookup; stale keys are overwritten, never removed.
     */
    private val cache: MutableMap<AccountId, WeakReference<SafetyFlowController>> = mutableMapOf()

    /**
     * Returns the same controller for an account while any caller still holds it, so the loading
     * and active flags are shared across screens.
     */
    override fun forAccountId(accountId: AccountId): SafetyFlowController {
        return cache[accountId]?.get() ?: run {
            val instance = SafetyFlowControllerImpl(accountId)
            cache[accountId] = WeakReference(instance)
            return@run instance
        }
    }

    private inner class SafetyFlowControllerImpl(
        val accountId: AccountId,
    ) : SafetyFlowController {
        private val blockExecutor = asyncExecutorProvider.newExecutor(
            label = "Block",
            errorHandler = fallbackToDefaultErrorHandler(),
        )
        private val reportExecutor = asyncExecutorProvider.newExecutor(
            label = "Report",
            errorHandler = fallbackToDefaultErrorHandler(),
        )
        /**
         * Lazy, so the profile helper is looked up only when the display name is first needed.
         */
        private val profileHelper by lazy {
            profileViewModelHelper.forAccountId(accountId)
        }
        private val isFlowActive = MutableStateFlow(false)

        /**
         * Exposed as mutable, so callers can also set the flag directly.
         */
        override fun isFlowActive(): MutableStateFlow<Boolean> {
            return isFlowActive
        }

        override fun isBlockLoading(): Flow<Boolean> {
            return blockExecutor.isLoading
        }

        private fun getDisplayName(): Flow<String?> = profileHelper.displayName

        override fun block() {
            coroutineScope.launch {
                onFlowBegan()
                try {
                    // With no display name yet, the whole flow is skipped, because every confirm
                    // screen needs it.
                    getDisplayName().first()?.let { displayName ->
                        val userBlockConfirmation =
                            confirmBlockNavigator.navigateToConfirmBlock(displayName).value
                        // A null result counts as a refusal, so only an explicit true starts the
                        // block request.
                        if (userBlockConfirmation == true) {
                            // Read only after join(), so the follow-up report prompt appears only
                            // when the block request succeeded.
                            var blockSucceeded = false
                            blockExecutor.executeAsync {
                                val response = blockRepository.blockAccount(accountId)
                                response.requireSuccess()
                                blockSucceeded = true
                            }.join()
                            if (blockSucceeded) {
                                postBlockReport()
                            }
                        }
                    }
                } finally {
                    // Runs in finally so the active flag drops back to false even when the flow is
                    // cancelled or a step throws.
                    onFlowEnded()
                }
            }
        }

        /**
         * Runs on the block executor, so isBlockLoading also covers the unblock request.
         */
        override fun unblock() {
            blockExecutor.executeAsync {
                blockRepository.unblockAccount(accountId).requireSuccess()
            }
        }

        override fun report() {
            coroutineScope.launch {
                onFlowBegan()
                try {
                    val reported = report(source = ReportReasonPickerViewModel.Source.REPORT)
                    if (reported) {
                        postReportBlock()
                    }
                } finally {
                    onFlowEnded()
                }
            }
        }

        private suspend fun postReportBlock() {
            val isBlocked = blockRepository.isAccountBlocked(accountId).first()
            // Both true and a null result count as blocked here, so the post-report block prompt
            // is shown only when the repository reports false.
            if (isBlocked != false) {
                // Already blocked, so skip all post-report behavior
                return
            }

            val displayName = getDisplayName().first() ?: return
            val userReportPostAction = postReportBlockNavigator
                .navigateToPostReportBlock(name = displayName)
                .value
            if (userReportPostAction == true) {
                blockExecutor.executeAsync {
                    val response = blockRepository.blockAccount(accountId)
                    response.requireSuccess()
                }.join()
            }
        }

        private suspend fun postBlockReport() {
            val displayName = getDisplayName().first() ?: return
            val userReportPreference = confirmReportNavigator
                .navigateToConfirmReport(name = displayName)
                .value
            if (userReportPreference == true) {
                report(source = ReportReasonPickerViewModel.Source.BLOCKED)
            }
        }

        /**
         * Returns true only when a report was submitted successfully; false when there is no
         * display name, the picker is cancelled, or the request fails.
         */
        private suspend fun report(
            source: ReportReasonPickerViewModel.Source,
        ): Boolean {
            val displayName = getDisplayName().first() ?: return false
            val reportReasonPickerResult = reportReasonPickerNavigator
                .navigateToReportReasonPicker(
                    name = displayName,
                    source = source,
                )
                .value
                ?: return false // User canceled the report request
            // Only OTHER carries free text; any other reason is submitted as the enum itself, and
            // payload stays null.
            val payload = if (reportReasonPickerResult == ReportReason.OTHER) {
                reportReasonTextEntryNavigator
                    .navigateToReportReasonTextEntry(
                        name = displayName,
                        source = source,
                    )
                    .value
                    // User canceled, redo the report reason flow
                    ?: return report(source = source)
            } else {
                null
            }
            // Set only after requireSuccess returns inside the executor, so it stays false when
            // the request fails or throws and the error goes to the executor's handler instead of
            // this coroutine; join() makes the read below wait for that outcome.
            var reportSucceeded = false
            reportExecutor.executeAsync {
                val response = if (payload != null) {
                    safetyRepository.submitReport(accountId, payload)
                } else {
                    safetyRepository.submitReport(accountId, reportReasonPickerResult)
                }
                response.requireSuccess()
                reportSucceeded = true
            }.join()
            return reportSucceeded
        }

        private fun onFlowBegan() {
            // A MutableStateFlow never suspends on emit, so tryEmit always succeeds here.
            isFlowActive().tryEmit(true)
        }

        private fun onFlowEnded() {
            isFlowActive().tryEmit(false)
        }
    }
}
