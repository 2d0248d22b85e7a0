/*
 * Handles the account termination screen. When the Unity side is ready, it asynchronously
 * activates the onboarding coordinator. A review request opens the email composer addressed to the
 * support address.
 */
package live.bunch.viewmodel.safety

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.Email

internal class AccountTerminationViewModelImpl(
    private val emailComposerNavigator: EmailComposerViewModel.Navigator,
    private val unityNavigationCoordinator: UnityNavigationCoordinator,
    asyncExecutorProvider: AsyncExecutorProvider
) : AccountTerminationViewModel {

    /**
     * This is a named executor with the default error handler, so failures inside the submitted
     * block go to that handler and do not reach the caller.
     */
    private val transitionToOnboardingScreen: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor("ShowUnityOnboarding", fallbackToDefaultErrorHandler())

    override fun onReadyForUnity() {
        // The call returns before onboarding activation has run.
        transitionToOnboardingScreen.executeAsync {
            unityNavigationCoordinator.onboarding.onActive()
        }
    }

    override fun onRequestReviewTapped() {
        // The recipient is always the fixed support address from the companion object.
        emailComposerNavigator.navigateToEmailComposer(BUNCH_SUPPORT_EMAIL)
    }

    private companion object {
        private val BUNCH_SUPPORT_EMAIL = Email("support@helpdesk.example")
    }
}
