/*
 * Drives the onboarding screen shown after the avatar is finished, where the user picks a
 * third-party sign-in, opens the legal links or goes back. The sign-in buttons shown are fixed
 * once, at construction, from the platform and the installed apps, and are exposed as flows. A tap
 * sets isLoading, opens that provider's login screen and maps its result to an AuthNavResult.
 * handleAuthResult then logs in or creates the account, and on success activates the Unity space
 * and moves on to the contacts intro. Failures go through chained error handlers, which first
 * clear isLoading.
 */
package live.bunch.viewmodel.onboarding.start

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.OnboardingV2Step
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.OsContext
import live.bunch.core.isAndroid
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.FacebookLoginResult
import live.bunch.model.GoogleLoginResult
import live.bunch.model.LoginMethodType
import live.bunch.model.PrefilledProfile
import live.bunch.model.SnapchatLoginResult
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.TiktokLoginResult
import live.bunch.network.LegalConfig
import live.bunch.network.requireSuccess
import live.bunch.repository.metrics.OnboardingFeatureFlags
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.OnboardingFlowHelper
import live.bunch.viewmodel.onboarding.auth.FacebookLoginViewModel
import live.bunch.viewmodel.onboarding.auth.GoogleLoginViewModel
import live.bunch.viewmodel.onboarding.auth.SnapchatLoginViewModel
import live.bunch.viewmodel.onboarding.auth.TiktokLoginViewModel
import live.bunch.viewmodel.onboarding.permissions.OnboardingContactsIntroViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OnboardingAvatarCompletedViewModelImpl(
    override val scope: Scope
) : OnboardingAvatarCompletedViewModel, KoinScopeComponent {

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val legalConfig: LegalConfig by inject()
    private val onboardingFeatureFlags: OnboardingFeatureFlags by inject()
    private val osContext: OsContext by inject()
    private val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    private val onboardingFlowHelper: OnboardingFlowHelper by inject()
    private val resultProducer: NavigationResultProducer<*> by inject()
    private val thirdPartyAppsRepository: ThirdPartyAppsRepository by inject()

    // region Navigation

    private val appleLoginNavigator: OnboardingAvatarCompletedViewModel.Navigator by inject()
    private val facebookLoginNavigator: FacebookLoginViewModel.Navigator by inject()
    private val snapchatLoginNavigator: SnapchatLoginViewModel.Navigator by inject()
    private val tiktokLoginNavigator: TiktokLoginViewModel.Navigator by inject()
    private val googleLoginNavigator: GoogleLoginViewModel.Navigator by inject()

    private val onboardingAuthErrorNavigator: OnboardingAuthErrorViewModel.Navigator by inject()
    private val termsOfServiceNavigator: TermsOfServiceViewModel.Navigator by inject()
    private val privacyPolicyNavigator: PrivacyPolicyViewModel.Navigator by inject()
    private val contactsIntroNavigator: OnboardingContactsIntroViewModel.Navigator by inject()

    // endregion

    // region Auth

    data class AuthNavResult(
        val token: ThirdPartyAuthToken,
        val profile: PrefilledProfile?
    )

    /**
     * Last handler in the auth chain: it shows the auth error screen and returns true, ending the
     * chain.
     */
    private val standardOnboardingAuthErrorHandler = SimpleErrorHandler { throwable ->
        onboardingAuthErrorNavigator.navigateToOnboardingAuthError()
        true
    }

    /**
     * Chain order matters. The first handler only clears isLoading and returns false, leaving the
     * error to the handlers chained after it by fallbackTo, which end with the auth error screen.
     */
    private val authExecutor = asyncExecutorProvider.newExecutor(
        "Onboarding auth",
        errorHandler = SimpleErrorHandler {
            isLoading.value = false
            false
        }
            .fallbackTo(onboardingFlowHelper.onboardingErrorHandler())
            .fallbackTo(standardOnboardingAuthErrorHandler)
    )

    /**
     * Suspends until the login or sign-up job finishes, because of join, so the caller's own
     * executor stays busy for the whole attempt.
     */
    private suspend fun handleAuthResult(result: AuthNavResult) {
        authExecutor.executeAsync {
            val loginOrCreateAccountResult = onboardingFlowHelper.loginOrCreateAccount(result.token, result.profile)

            // Only LOGGED_IN and ACCOUNT_CREATED move the user forward. Any other result leaves
            // the user on this screen without navigating.
            when (loginOrCreateAccountResult) {
                OnboardingFlowHelper.LoginOrCreateAccountResult.LOGGED_IN,
                OnboardingFlowHelper.LoginOrCreateAccountResult.ACCOUNT_CREATED -> {
                    // The Unity space is activated before the contacts intro is opened.
                    unityNavigationCoordinator.space.onActive()
                    contactsIntroNavigator.navigateToContactsIntro()
                }
                else -> {
                }
            }
        }.join()
    }

    private fun SnapchatLoginResult.snapchatAuthMapper() = AuthNavResult(token, profile)
    private fun FacebookLoginResult.facebookAuthMapper() = AuthNavResult(token, profile)
    private fun TiktokLoginResult.tiktokAuthMapper() = AuthNavResult(code, null)
    private fun GoogleLoginResult.googleAuthMapper() = AuthNavResult(token, profile)

    /**
     * An error wins over a value; a result with neither means the user backed out, which ends the
     * attempt as a cancellation.
     */
    private suspend fun (suspend () -> NavigationResult<AuthNavResult>).handleAuthAttempt(
        handle: suspend (AuthNavResult) -> Unit,
    ) {
        val result = this()
        result.error?.let { throw it }
        handle(result.value ?: throw CancellationException("User cancelled the flow (received null)"))
    }

    // endregion

    // region OnboardingAvatarCompletedViewModel

    override val termsOfServiceUrl = flowOf(legalConfig.termsOfServiceUrl)
    override val privacyPolicyUrl = flowOf(legalConfig.privacyPolicyUrl)

    /**
     * Going back cancels the pending navigation result rather than navigating away directly.
     */
    override fun onBackTapped() {
        resultProducer.cancel()
    }

    /**
     * Set to true by handleAuth. Only the error handlers in the shown code set it back to false.
     */
    override val isLoading = MutableStateFlow(false)

    /**
     * Wraps the whole tap-to-login attempt, including the provider screen. It has no auth error
     * screen fallback, unlike authExecutor.
     */
    private val navigateAndAttemptToLogin = asyncExecutorProvider.newExecutor(
        "NavigateAndAttemptToLogin", SimpleErrorHandler {
            isLoading.value = false
            false
        }.fallbackTo(onboardingFlowHelper.onboardingErrorHandler())
    )

    private val unityActiveExecutor = asyncExecutorProvider.newExecutor(
        "UnityOnboardingActive",
        errorHandler = fallbackToDefaultErrorHandler()
    )

    /**
     * Checks providers in the fixed order APPLE, GOOGLE, SNAPCHAT, TIKTOK, FACEBOOK. Two or more
     * available keeps the first two. Fewer adds SNAPCHAT. Examples: Android with no apps installed
     * gives {GOOGLE, SNAPCHAT}; nothing available gives {SNAPCHAT}; only Snapchat installed gives
     * {SNAPCHAT}, since the set drops the duplicate.
     */
    private val loginMethodList: Set<LoginMethodType> by lazy {
        val isSnapchatInstalled = thirdPartyAppsRepository.isSnapchatInstalled()
        val isTiktokInstalled = thirdPartyAppsRepository.isTiktokInstalled()
        val isFacebookInstalled = thirdPartyAppsRepository.isFacebookInstalled()

        val preferredTypes = listOf(
            LoginMethodType.APPLE.takeIf { osContext.isAppleAuthAvailable },
            LoginMethodType.GOOGLE.takeIf { osContext.isAndroid },
            LoginMethodType.SNAPCHAT.takeIf { isSnapchatInstalled },
            LoginMethodType.TIKTOK.takeIf { isTiktokInstalled },
            LoginMethodType.FACEBOOK.takeIf { isFacebookInstalled }
        ).filterNotNull()

        if (preferredTypes.size < 2) {
            preferredTypes + setOf(LoginMethodType.SNAPCHAT)
        } else {
            preferredTypes.subList(0, 2)
        }.toSet()
    }

    /**
     * Read eagerly here, so the lazy list is built while the object is constructed and reflects
     * the installed apps at that moment.
     */
    private val visibleMethods = loginMethodList.take(2).toSet()

    override val isAppleVisible: Flow<Boolean> = flowOf(visibleMethods.contains(LoginMethodType.APPLE))
    override val isSnapchatVisible: Flow<Boolean> = flowOf(visibleMethods.contains(LoginMethodType.SNAPCHAT))
    /**
     * When Facebook is not among the visible methods, this is a constant false. When it is, it
     * follows the feature flag inverted and updates whenever the flag changes.
     */
    override val isFacebookVisible: Flow<Boolean> = visibleMethods.contains(LoginMethodType.FACEBOOK).let { available ->
        if (!available) flowOf(false)
        else onboardingFeatureFlags.shouldDisableFacebookAuth.map { !it }
    }

    override val isTiktokVisible: Flow<Boolean> = flowOf(visibleMethods.contains(LoginMethodType.TIKTOK))
    override val isGoogleVisible: Flow<Boolean> = flowOf(visibleMethods.contains(LoginMethodType.GOOGLE))

    /**
     * Launched on the injected scope so a tap returns at once. isLoading goes true before the
     * provider screen opens.
     */
    private fun handleAuth(navigateToAuth: suspend () -> NavigationResult<AuthNavResult>) {
        coroutineScope.launch {
            isLoading.value = true
            navigateAndAttemptToLogin.executeAsync {
                navigateToAuth.handleAuthAttempt(::handleAuthResult)
            }.join()
        }
    }

    override fun onContinueWithSnapchatTapped() {
        handleAuth {
            // Each provider's result is mapped to an AuthNavResult, so handleAuthResult works the
            // same for every provider.
            snapchatLoginNavigator.navigateToSnapchatLogin().map { it.snapchatAuthMapper() }
        }
    }

    override fun onContinueWithFacebookTapped() {
        handleAuth {
            facebookLoginNavigator.navigateToFacebookLogin().map { it.facebookAuthMapper() }
        }
    }

    override fun onContinueWithTiktokTapped() {
        handleAuth {
            tiktokLoginNavigator.navigateToTiktokLogin().map { it.tiktokAuthMapper() }
        }
    }

    override fun onContinueWithGoogleTapped() {
        handleAuth {
            googleLoginNavigator.navigateToGoogleLogin().map { it.googleAuthMapper() }
        }
    }

    override fun onTermsOfServiceLinkTapped() {
        termsOfServiceNavigator.navigateToTermsOfService()
    }

    override fun onPrivacyPolicyLinkTapped() {
        privacyPolicyNavigator.navigateToPrivacyPolicy()
    }

    /**
     * Marks onboardingV2 active and then sets its step to COMPLETE, in that order. Each call's
     * result is passed to requireSuccess before the code continues.
     */
    override fun onReadyForUnity() {
        unityActiveExecutor.executeAsync {
            unityNavigationCoordinator.onboardingV2.onActive().requireSuccess()

            unityNavigationCoordinator.onboardingV2.setOnboardingStep(OnboardingV2Step.COMPLETE)
                .requireSuccess()
        }
    }

    // endregion
}
