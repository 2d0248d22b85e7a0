/*
 * Backs a forced-upgrade screen with four flows derived from the session's client version status:
 * image, headline, change log and call to action of the latest version. A tap on update opens the
 * app store page. Once the Unity side is ready, the class starts onboarding and stops in-app
 * notification processing. All dependencies come lazily from the Koin scope passed in.
 */
package live.bunch.viewmodel.unavailability

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.MarkdownContent
import live.bunch.model.URL
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.viewmodel.game.AppStoreViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ForceUpgradeViewModelImpl(override val scope: Scope) : ForceUpgradeViewModel, KoinScopeComponent {
    private val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    private val inAppNotificationRepository: InAppNotificationRepository by inject()

    private val sessionRepository: SessionRepository by inject()

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    private val appStoreNavigator: AppStoreViewModel.Navigator by inject()

    /**
     * Building the executor at construction forces the lazy lookup of asyncExecutorProvider at
     * that point, so the scope must already provide it. Failures in the onboarding task go to the
     * default error handler.
     */
    private val transitionToOnboardingScreen = asyncExecutorProvider.newExecutor("ShowUnityOnboarding", fallbackToDefaultErrorHandler())

    /**
     * Each getter returns a new mapping of the session's client version status; no field emits
     * while no latest version details are present.
     */
    override val imageUrl: Flow<URL>
        get() = sessionRepository.clientVersionStatus.mapNotNull { it.latestVersionDetails?.imageUrl }

    override val headline: Flow<String>
        get() = sessionRepository.clientVersionStatus.mapNotNull { it.latestVersionDetails?.headline }

    override val changeLog: Flow<MarkdownContent>
        get() = sessionRepository.clientVersionStatus.mapNotNull { it.latestVersionDetails?.changeLog }

    override val callToAction: Flow<String>
        get() = sessionRepository.clientVersionStatus.mapNotNull { it.latestVersionDetails?.callToAction }

    override fun onUpdateTapped() {
        appStoreNavigator.navigateToBunchAppStorePage()
    }

    override fun onReadyForUnity() {
        // The onboarding activation only gets queued here, so notification processing stops right
        // away without waiting for onboarding to become active.
        transitionToOnboardingScreen.executeAsync {
            unityNavigationCoordinator.onboarding.onActive()
        }

        inAppNotificationRepository.stopProcessingNotifications()
    }
}
