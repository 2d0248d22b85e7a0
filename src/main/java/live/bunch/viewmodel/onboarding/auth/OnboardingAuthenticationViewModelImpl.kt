/*
 * Drives the onboarding sign-in screen, where the user picks a country, types a phone number and
 * then signs in through a third-party provider. Tapping a provider opens that provider's login
 * screen. The returned token and optional profile then log in or create an account. After that, a
 * verification code is sent to the dial code plus typed number. That ends on the confirm-code
 * screen, or, when the number is verified at once, the phone token is saved and the flow moves to
 * its final destination. The token fetch and the login run in two executors, and the continue
 * button shows loading while either one is busy.
 */
package live.bunch.viewmodel.onboarding.auth

import amplitude.ampli.OnboardingCountryPicked
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.OsContext
import live.bunch.core.isIOS
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.managers.navigation.DestinationResolver
import live.bunch.metrics.MetricsTracker
import live.bunch.model.LoginMethodType
import live.bunch.model.PhoneNumber
import live.bunch.model.PinCodeVerificationId
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.URL
import live.bunch.model.avatar.AvatarSnapshotType
import live.bunch.network.LegalConfig
import live.bunch.network.account.InvalidPhoneException
import live.bunch.network.requireSuccess
import live.bunch.platform.PhoneNumberHelper
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.country.CountryRepository
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.viewmodel.country.CountryPickerViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.OnboardingFlowHelper
import live.bunch.viewmodel.onboarding.OnboardingFlowHelper.LoginOrCreateAccountResult
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModel
import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModel
import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import live.bunch.model.avatar.AvatarSnapshot

class OnboardingAuthenticationViewModelImpl(override val scope: Scope) : OnboardingAuthenticationViewModel, KoinScopeComponent {
    private val osContext: OsContext by inject()
    private val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    private val metricsTracker: MetricsTracker by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    internal val phoneNumberHelper: PhoneNumberHelper by inject()
    private val legalConfig: LegalConfig by inject()
    private val resultProducer: NavigationResultProducer<*> by inject()
    private val onboardingFlowHelper: OnboardingFlowHelper by inject()
    private val thirdPartyAppsRepository: ThirdPartyAppsRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val countryRepository: CountryRepository by inject()
    private val onboardingRepository: OnboardingRepository by inject()
    private val appleLoginNavigator: AppleLoginViewModel.Navigator by inject()
    private val googleLoginNavigator: GoogleLoginViewModel.Navigator by inject()
    private val snapchatLoginNavigator: SnapchatLoginViewModel.Navigator by inject()
    private val tiktokLoginNavigator: TiktokLoginViewModel.Navigator by inject()
    private val facebookLoginNavigator: FacebookLoginViewModel.Navigator by inject()
    private val countryPickerNavigator: CountryPickerViewModel.Navigator by inject()
    private val onboardingConfirmCodeNavigator: OnboardingConfirmCodeViewModel.Navigator by inject()
    private val onboardingInvalidPhoneErrorNavigator: OnboardingInvalidPhoneErrorViewModel.Navigator by inject()
    private val termsOfServiceNavigator: TermsOfServiceViewModel.Navigator by inject()
    private val privacyPolicyNavigator: PrivacyPolicyViewModel.Navigator by inject()
    private val destinationResolver: DestinationResolver by inject()

    override val avatarPreview = MutableStateFlow<AvatarSnapshot?>(null)
    /**
     * Starts from the device country and is replaced only when the country picker returns a
     * choice.
     */
    private val country by lazy { MutableStateFlow(countryRepository.deviceCountry()) }
    private val numberWithCountryCode by lazy {
        // Joins the dial code and the typed text as plain strings, so a change to either one emits
        // a new number; for example, "+1" and "5551234" give "+15551234".
        combine(country, phoneNumber) { country, number -> PhoneNumber(country.dialCode + number) }
    }
    /**
     * The first handler here returns false for every error, so none is reported as handled by it.
     */
    private val authenticateExecutor = asyncExecutorProvider.newExecutor(
        "Authenticate",
        fallbackTo(
            SimpleErrorHandler { false },
            onboardingFlowHelper.onboardingErrorHandler()
        )
    )
    /**
     * Opens the invalid-phone dialog and reports the error as handled only for
     * InvalidPhoneException; any other error returns false.
     */
    private val invalidPhoneHandler = SimpleErrorHandler { throwable ->
        if (throwable is InvalidPhoneException) {
            onboardingInvalidPhoneErrorNavigator.navigateToOnboardingInvalidPhoneError()
            true
        } else {
            false
        }
    }
    private val getAvatarSnapshotExecutor = asyncExecutorProvider.newExecutor("GetAvatarSnapshot", fallbackToDefaultErrorHandler())

    /**
     * Phone-code errors reach this executor's handlers too, because attemptPhoneVerification runs
     * inside its block.
     */
    private val loginOrCreateAccountExecutor = asyncExecutorProvider.newExecutor(
        "LoginOrCreateAccount",
        fallbackTo(
            onboardingFlowHelper.onboardingErrorHandler(),
            invalidPhoneHandler
        )
    )

    override val countryCode
        get() = country.map { it.code }

    override val countryDialCode
        get() = country.map { it.dialCode }

    /**
     * distinctUntilChanged makes the button re-emit only when validity flips, not on every
     * keystroke that keeps the same answer.
     */
    override val isContinueButtonEnabled
        get() = numberWithCountryCode.map { phoneNumberHelper.isValidNumber(it) }.distinctUntilChanged()

    override fun onScreenViewed() {
        // The preview is fetched only while none is set, so repeated views after a successful load
        // do nothing.
        if (avatarPreview.value == null) {
            // The avatar is marked completed before the async block reads completedAvatar; the
            // block's non-null assertion throws inside the executor if it is still null.
            onboardingRepository.onAvatarCompleted()
            getAvatarSnapshotExecutor.executeAsync {
                val completedAvatar = onboardingRepository.completedAvatar!!
                // requireSuccess throws on a failed snapshot, leaving the preview null, so the
                // next screen view tries again.
                avatarPreview.value = unityNavigationCoordinator.editor.getSnapshot(
                    completedAvatar,
                    AvatarSnapshotType.HEADSHOT
                ).requireSuccess().result
            }
        }
    }

    override fun onCountryCodeTapped() {
        coroutineScope.launch {
            // The picker opens with the current country code. A null result, such as a dismissed
            // picker, leaves the country unchanged. A pick is tracked first and then stored, which
            // re-emits the dial code and the combined number.
            countryPickerNavigator.navigateToCountryPicker(country.value.code)
                .value?.let {
                    metricsTracker.track(OnboardingCountryPicked(it.code.code))
                    country.value = it
                }
        }
    }

    override val phoneNumber = MutableStateFlow("")
    override fun onPhoneNumberChanged(phoneNumber: String) {
        this.phoneNumber.value = phoneNumber
    }

    /**
     * The primary button defaults to Apple on iOS and Google on every other OS.
     */
    override val continueButtonAuthType by lazy {
        MutableStateFlow(
            if (osContext.isIOS) LoginMethodType.APPLE else LoginMethodType.GOOGLE
        )
    }

    /**
     * Takes the first installed app in the order Snapchat, TikTok, Facebook; with none installed
     * it still falls back to Snapchat.
     */
    override val alternativeAuthType by lazy {
        MutableStateFlow(when {
            thirdPartyAppsRepository.isSnapchatInstalled -> LoginMethodType.SNAPCHAT
            thirdPartyAppsRepository.isTiktokInstalled -> LoginMethodType.TIKTOK
            thirdPartyAppsRepository.isFacebookInstalled -> LoginMethodType.FACEBOOK
            else -> LoginMethodType.SNAPCHAT
        })
    }

    /**
     * True while either executor runs; for example, if the token fetch has finished but the login
     * is still running, the button keeps loading.
     */
    override val isContinueButtonLoading
        get() = combine(
            authenticateExecutor.isLoading,
            loginOrCreateAccountExecutor.isLoading
        ) { authenticating, loggingIn -> authenticating || loggingIn }

    /**
     * A null navigation value ends the flow without a login. Otherwise the login is started in the
     * second executor from inside the first one's block.
     */
    private fun getAuthToken(fetchToken: suspend () -> NavigationResult<Pair<ThirdPartyAuthToken, PrefilledProfile?>>) {
        authenticateExecutor.executeAsync {
            fetchToken().value?.let { (token, profile) -> attemptLogin(token, profile) }
        }
    }
    internal fun attemptLogin(token: ThirdPartyAuthToken, profile: PrefilledProfile?) {
        loginOrCreateAccountExecutor.executeAsync {
            // Only LOGGED_IN and ACCOUNT_CREATED go on to phone verification; every other result
            // ends the flow here.
            onboardingFlowHelper.loginOrCreateAccount(token, profile).let {
                when (it) {
                    LoginOrCreateAccountResult.LOGGED_IN -> attemptPhoneVerification()
                    LoginOrCreateAccountResult.ACCOUNT_CREATED -> attemptPhoneVerification()
                    else -> Unit
                }
            }
        }
    }

    private suspend fun attemptPhoneVerification() {
        // first() reads the country and number as they are now, after login finishes, not as they
        // were when the button was tapped.
        val number = numberWithCountryCode.first()
        when (val result = sendPhoneCode(number)) {
            is SendPhoneCodeResult.PinSent -> onboardingConfirmCodeNavigator
                .navigateToOnboardingConfirmCode(result.pinCodeVerificationId, number)
            is SendPhoneCodeResult.Verified -> {
                // The Firebase token is stored before routing, so the final destination is
                // resolved with the phone already verified.
                accountRepository.setVerifiedPhoneNumber(result.token)
                destinationResolver.proceedToFinalDestination(onboardingRepository.finalDestination.first())
            }
        }
    }

    /**
     * The two successful outcomes of a verification request: a code was sent, or the number was
     * verified directly.
     */
    internal sealed class SendPhoneCodeResult {
        data class PinSent(val pinCodeVerificationId: PinCodeVerificationId) : SendPhoneCodeResult()
        data class Verified(val token: ThirdPartyAuthToken.Firebase) :
            SendPhoneCodeResult()
    }

    /**
     * Turns the callback API into a suspend call that waits for exactly one of the three
     * callbacks. onVerificationFailed rethrows the error to the caller, where loginOrCreateAccountExecutor's
     * handlers receive it.
     */
    private suspend fun sendPhoneCode(
        phoneNumber: PhoneNumber
    ): SendPhoneCodeResult = suspendCoroutine { continuation ->
        accountRepository.verifyPhoneNumber(
            phoneNumber,
            false,
            SendPhoneCodeCallbacks(continuation)
        )
    }

    /**
     * Each provider handler maps that provider's login result into the token and profile pair that
     * getAuthToken expects.
     */
    override fun onContinueWithGoogleTapped() {
        getAuthToken {
            googleLoginNavigator.navigateToGoogleLogin().map {
                it.token to it.profile
            }
        }
    }

    /**
     * Same path as Google, using the Facebook login screen.
     */
    override fun onContinueWithFacebookTapped() {
        getAuthToken {
            facebookLoginNavigator.navigateToFacebookLogin().map {
                it.token to it.profile
            }
        }
    }

    /**
     * Same path, using the Snapchat login screen.
     */
    override fun onContinueWithSnapchatTapped() {
        getAuthToken {
            snapchatLoginNavigator.navigateToSnapchatLogin().map {
                it.token to it.profile
            }
        }
    }

    /**
     * Same path, using the TikTok login screen.
     */
    override fun onContinueWithTiktokTapped() {
        getAuthToken {
            tiktokLoginNavigator.navigateToTiktokLogin().map {
                it.token to it.profile
            }
        }
    }

    /**
     * Swaps the primary and alternative methods. For example, on Android with Snapchat installed,
     * Google/Snapchat becomes Snapchat/Google, and a second tap restores the first order.
     */
    override fun onAlternativeAuthTypeTapped() {
        val temp = alternativeAuthType.value
        alternativeAuthType.value = continueButtonAuthType.value
        continueButtonAuthType.value = temp
    }

    /**
     * The URL is built once, when the view model is created, and exposed as a single-value flow.
     */
    override val termsOfServiceUrl = flowOf(URL(legalConfig.termsOfServiceUrl))
    override fun onTermsOfServiceTapped() {
        termsOfServiceNavigator.navigateToTermsOfService()
    }

    /**
     * Built once, like the terms URL, from the injected legal config.
     */
    override val privacyPolicyUrl = flowOf(URL(legalConfig.privacyPolicyUrl))
    override fun onPrivacyPolicyTapped() {
        privacyPolicyNavigator.navigateToPrivacyPolicy()
    }

    override fun onBackTapped() {
        // Cancels the pending navigation result, so whoever opened this screen receives no value.
        resultProducer.cancel()
    }
}
