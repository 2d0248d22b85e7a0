/*
 * Implements the ban screen model from one fixed set of temp-ban details. Each flow emits a single
 * value, taken or computed when the object is built, and each tap callback hands off to a
 * navigator. The Unity onboarding transition runs through a labelled async executor. The appeal
 * path launches in the supplied scope, builds hidden form fields from account, app, device and OS
 * data, and then navigates.
 */
package live.bunch.viewmodel.safety

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.AppInfo
import live.bunch.core.OsContext
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.Email
import live.bunch.model.Timestamp
import live.bunch.model.safety.AccountRestrictionDetails
import live.bunch.network.DeviceProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.viewmodel.util.TypeformHiddenFields

internal class AccountBanViewModelImpl(
    private val osContext: OsContext,
    private val accountRepository: AccountRepository,
    private val appInfo: AppInfo,
    private val deviceProvider: DeviceProvider,
    accountTempBanDetails: AccountRestrictionDetails.AccountTempBanDetails,
    private val banAppealNavigator: BanAppealViewModel.Navigator,
    private val communityGuidelinesNavigator: CommunityGuidelinesViewModel.Navigator,
    private val emailComposerNavigator: EmailComposerViewModel.Navigator,
    private val unityNavigationCoordinator: UnityNavigationCoordinator,
    asyncExecutorProvider: AsyncExecutorProvider,
    private val scope: CoroutineScope
) : AccountBanViewModel {

    companion object {
        /**
         * Recipient passed to the email composer when the user requests a review.
         */
        private val BUNCH_SUPPORT_EMAIL = Email("support@company.example")
    }

    /**
     * Runs the onboarding transition asynchronously, and sends its errors to the handler from
     * fallbackToDefaultErrorHandler.
     */
    private val transitionToOnboardingScreen = asyncExecutorProvider.newExecutor(
        label = "ShowUnityOnboarding",
        errorHandler = fallbackToDefaultErrorHandler()
    )

    override val isPendingReview: Flow<Boolean> =
        flowOf(accountTempBanDetails.pendingReview)

    /**
     * The unlock time is the ban start plus its duration, for example applied at T with a
     * seven-day duration gives T plus seven days. It is emitted even for indefinite bans, so
     * callers must check isBanIndefinite.
     */
    override val banUnlockTimestamp: Flow<Timestamp> =
        flowOf(accountTempBanDetails.appliedAsOf.plus(duration = accountTempBanDetails.banDuration))

    override val isBanIndefinite: Flow<Boolean> =
        flowOf(accountTempBanDetails.isIndefinite)

    override fun onReadyForUnity() {
        transitionToOnboardingScreen.executeAsync {
            unityNavigationCoordinator.onboarding.onActive()
        }
    }

    override fun onViewCommunityGuidelinesTapped() {
        communityGuidelinesNavigator.navigateToCommunityGuidelines()
    }

    override fun onAppealDecisionTapped() {
        // Launched in the supplied scope because the hidden fields are built inside a coroutine
        // before navigation. If the scope is cancelled first, no navigation happens.
        scope.launch {
            banAppealNavigator.navigateToBanAppeal(
                TypeformHiddenFields.createFrom(
                    accountRepository, appInfo, deviceProvider, osContext
                )
            )
        }
    }

    override fun onRequestReviewTapped() {
        emailComposerNavigator.navigateToEmailComposer(BUNCH_SUPPORT_EMAIL)
    }

}
