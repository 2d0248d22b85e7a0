/*
 * Runs a phone-entry screen in onboarding, keeping the raw typed digits and the chosen country as
 * state flows that are combined into a parsed PhoneNumber. That parsed number drives the continue
 * button's enabled state and is read once when continue is tapped. On continue, it requests
 * verification through the account repository and turns the callbacks into one suspended result,
 * which is handed to the navigation result producer. Choosing a country through the picker swaps
 * the country flow, which re-parses the number. It also loads an avatar headshot preview.
 */
package live.bunch.viewmodel.onboarding.phone

import amplitude.ampli.OnboardingCountryPicked
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.metrics.MetricsTracker
import live.bunch.model.CountryCode
import live.bunch.model.PhoneNumber
import live.bunch.model.PinCodeVerificationId
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.avatar.AvatarSnapshot
import live.bunch.model.avatar.AvatarSnapshotType
import live.bunch.network.requireSuccess
import live.bunch.network.account.FirebaseApi
import live.bunch.network.account.InvalidPhoneException
import live.bunch.platform.PhoneNumberHelper
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.country.CountryRepository
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.viewmodel.country.CountryPickerViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OnboardingChangePhoneNumberViewModelImpl(
    override val scope: Scope
) : OnboardingChangePhoneNumberViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<OnboardingChangePhoneNumberViewModel.Result> by inject()
    private val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    private val metricsTracker: MetricsTracker by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val phoneNumberHelper: PhoneNumberHelper by inject()
    private val countryRepository: CountryRepository by inject()
    private val onboardingRepository: OnboardingRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val countryPickerNavigator: CountryPickerViewModel.Navigator by inject()
    private val onboardingInvalidPhoneErrorNavigator: OnboardingInvalidPhoneErrorViewModel.Navigator by inject()

    /**
     * The handler returns true only for InvalidPhoneException, after opening the invalid-phone
     * dialog, so any other failure is reported as not handled here.
     */
    private val verifyPhoneNumberExecutor = asyncExecutorProvider.newExecutor(
        label = "VerifyPhoneNumber",
        errorHandler = SimpleErrorHandler { exception ->
            if (exception is InvalidPhoneException) {
                onboardingInvalidPhoneErrorNavigator.navigateToOnboardingInvalidPhoneError()
                true
            } else {
                false
            }
        }
    )
    /**
     * Null means no snapshot has been stored yet, and onScreenViewed uses that to decide whether
     * to load.
     */
    override val avatarPreview = MutableStateFlow<AvatarSnapshot?>(null)
    private val getAvatarSnapshotExecutor =
        asyncExecutorProvider.newExecutor("GetAvatarSnapshot", fallbackToDefaultErrorHandler())

    /**
     * Starts at the device's country, and nothing reads the repository until the flow is first
     * used.
     */
    private val country by lazy { MutableStateFlow(countryRepository.deviceCountry()) }
    /**
     * Lazy matters here because phoneNumber is declared below it, and a non-lazy initializer would
     * run before phoneNumber exists. Either flow changing re-parses, so keeping the same digits
     * and picking a new country builds a number with the new dial code.
     */
    private val numberWithCountryCode by lazy {
        combine(country, phoneNumber) { country, phoneNumber ->
            PhoneNumber.fromUserInput(country.dialCode, phoneNumber)
        }
    }
    override val phoneNumber = MutableStateFlow("")
    /**
     * This is read once at construction, so every read of isContinueButtonLoading returns the same
     * flow.
     */
    private val continueButtonLoading = verifyPhoneNumberExecutor.isLoading

    override fun onScreenViewed() {
        // The guard only skips once a snapshot has been stored. A load still in progress leaves
        // the value null.
        if (avatarPreview.value != null) return
        getAvatarSnapshotExecutor.executeAsync {
            // The !! throws when there is no completed avatar, and that failure goes to this
            // executor's fallback error handler.
            val completedAvatar = onboardingRepository.completedAvatar!!
            avatarPreview.value = unityNavigationCoordinator.editor.getSnapshot(
                completedAvatar,
                AvatarSnapshotType.HEADSHOT
            ).requireSuccess().result
        }
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        this.phoneNumber.value = phoneNumber
    }

    /**
     * Because this is a getter, each access builds a new mapped flow over the same country state.
     */
    override val countryCode: Flow<CountryCode> get() = country.map { it.code }
    override val countryDialCode: Flow<String> get() = country.map { it.dialCode }
    /**
     * distinctUntilChanged stops repeats, so typing another digit that keeps the number valid
     * emits nothing new.
     */
    override val isContinueButtonEnabled get() =
        numberWithCountryCode.map { phoneNumberHelper.isPhoneNumberValid(it) }.distinctUntilChanged()

    override fun onCountryCodeButtonTapped() {
        coroutineScope.launch {
            val result = countryPickerNavigator.navigateToCountryPicker(country.value.code)
            // A null value leaves the country unchanged and skips the metric.
            val picked = result.value ?: return@launch
            metricsTracker.track(OnboardingCountryPicked(picked.code.code))
            // Setting this updates countryCode, countryDialCode and the parsed number together.
            country.value = picked
        }
    }

    override val isContinueButtonLoading = continueButtonLoading

    override fun onContinueTapped() {
        verifyPhoneNumberExecutor.executeAsync {
            // first() takes the number as it stands at tap time, not later edits.
            val result = sendPhoneCode(numberWithCountryCode.first())
            // This runs only if sendPhoneCode resumes with success. A failure throws past it into
            // the executor's error handler.
            resultProducer.produce(result)
        }
    }

    override fun onBackTapped() {
        // Leaves the screen without producing any result.
        resultProducer.cancel()
    }

    private suspend fun sendPhoneCode(phoneNumber: PhoneNumber): OnboardingChangePhoneNumberViewModel.Result {
        // Turns the callback API into one suspended value. Whichever callback fires first decides
        // the outcome, and later callbacks are ignored because the continuation can resume only
        // once.
        return suspendCoroutine { continuation ->

            val safeResume = { result: Result<OnboardingChangePhoneNumberViewModel.Result> ->
                try {
                    continuation.resumeWith(result)
                } catch (_: IllegalStateException) {
                    // Continuation has already been resumed
                }
            }

            accountRepository.verifyPhoneNumber(
                phoneNumber = phoneNumber,
                autoResendOnTimeout = false,
                callbacks = object : FirebaseApi.PhoneVerificationCallbacks {

                    // Verification finished without a pin code, so the token is returned together
                    // with the number.
                    override fun onPhoneNumberVerified(token: ThirdPartyAuthToken.Firebase) {
                        safeResume(
                            Result.success(
                                OnboardingChangePhoneNumberViewModel.Result.Verified(
                                    phoneNumber = phoneNumber,
                                    token = token
                                )
                            )
                        )
                    }

                    // A code was sent, and the verification id is passed on so the next step can
                    // check the pin.
                    override fun onCodeSent(verificationId: PinCodeVerificationId) {
                        safeResume(
                            Result.success(
                                OnboardingChangePhoneNumberViewModel.Result.PinCodeSent(
                                    phoneNumber = phoneNumber,
                                    pinCodeVerificationId = verificationId
                                )
                            )
                        )
                    }

                    override fun onVerificationFailed(error: Exception) {
                        // The error is rethrown from suspendCoroutine, so an InvalidPhoneException
                        // reaches the handler that opens the invalid-phone dialog.
                        safeResume(Result.failure(error))
                    }

                })
        }
    }
}
