/*
 * Runs the phone-number step of onboarding. It keeps the typed number and the chosen country in
 * state flows, and enables Continue once the input has at least four characters. On Continue it
 * builds a PhoneNumber from the current dial code and suspends until phone verification answers
 * through a callback. A sent code opens the confirm-code screen, an immediate verification passes
 * the token to a separate login executor, and a failure is rethrown into the send executor.
 * isLoading combines both executors, and an InvalidPhoneException opens the invalid-phone error
 * screen.
 */
package live.bunch.viewmodel.onboarding.phone

import amplitude.ampli.OnboardingCountryPicked
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.managers.navigation.DestinationResolver
import live.bunch.metrics.MetricsTracker
import live.bunch.model.PhoneNumber
import live.bunch.model.PinCodeVerificationId
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.network.account.FirebaseApi
import live.bunch.network.account.InvalidPhoneException
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.country.CountryRepository
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.country.CountryPickerViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.OnboardingType
import live.bunch.viewmodel.onboarding.OnboardingUtils
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModel
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel
import live.bunch.viewmodel.safety.AccountBanViewModel
import live.bunch.viewmodel.safety.AccountTerminationViewModel

internal class OnboardingPhoneNumberViewModelImpl(
    private val accountRepository: AccountRepository,
    private val avatarRepository: AvatarRepository,
    asyncExecutorProvider: AsyncExecutorProvider,
    countryRepository: CountryRepository,
    private val scope: CoroutineScope,
    private val finalDestination: FinalDestination?,
    private val onboardingType: OnboardingType,
    private val onboardingConfirmCodeNavigator: OnboardingConfirmCodeViewModel.Navigator,
    private val onboardingNameAgeNavigator: OnboardingNameAgeViewModel.Navigator,
    private val countryPickerNavigator: CountryPickerViewModel.Navigator,
    private val onboardingInvalidPhoneErrorNavigator: OnboardingInvalidPhoneErrorViewModel.Navigator,
    private val avatarShufflerNavigator: AvatarShufflerViewModel.Navigator,
    private val accountBanNavigator: AccountBanViewModel.Navigator,
    private val accountTerminationNavigator: AccountTerminationViewModel.Navigator,
    private val destinationResolver: DestinationResolver,
    private val metricsTracker: MetricsTracker,
    private val resultProducer: NavigationResultProducer<Unit>,
) : OnboardingPhoneNumberViewModel {

    /**
     * Raw text exactly as typed, with no validation; it is read only when Continue is tapped.
     */
    private val phoneNumberInput = MutableStateFlow("")

    /**
     * Counts characters without trimming or keeping only digits, so "12 3" (four characters)
     * enables Continue and "123" does not; distinctUntilChanged emits only when the result crosses
     * that threshold.
     */
    override val continueEnabled: Flow<Boolean> = phoneNumberInput
        .map { it.length >= 4 }
        .distinctUntilChanged()

    /**
     * The handler returns true only for InvalidPhoneException, after opening the error screen, and
     * returns false for every other throwable.
     */
    private val sendPhoneNumberExecutor =
        asyncExecutorProvider.newExecutor(
            OnboardingPhoneNumberViewModelImpl::class.simpleName.toString(),
            errorHandler = SimpleErrorHandler { throwable ->
                when (throwable) {
                    is InvalidPhoneException -> {
                        // Reached when verification fails with this exception, because
                        // startVerification rethrows the callback's error out of the executed
                        // block.
                        onboardingInvalidPhoneErrorNavigator.navigateToOnboardingInvalidPhoneError()
                        return@SimpleErrorHandler true
                    }

                    else -> false
                }
            },
        )

    /**
     * Kept apart from the send executor because login starts from a verification callback after
     * the send step has already resumed; its errors use the default handler.
     */
    private val loginExecutor =
        asyncExecutorProvider.newExecutor(
            "login",
            fallbackToDefaultErrorHandler(),
        )

    /**
     * Starts as the device's country and changes only when the picker returns a value.
     */
    private val country = MutableStateFlow(countryRepository.deviceCountry())

    override val countryCode = country.map { it.code }

    override val countryDialCode = country.map { it.dialCode }

    /**
     * True while either executor is busy, for example when sending has finished (false) and login
     * is still running (true).
     */
    override val isLoading = sendPhoneNumberExecutor.isLoading.combine(
        loginExecutor.isLoading,
    ) { a, b -> a || b }

    override fun onCountryCodeButtonTapped() {
        scope.launch {
            // The picker opens with the current country code; a null result ends the coroutine
            // without tracking anything or changing the country.
            val country =
                countryPickerNavigator
                    .navigateToCountryPicker(this@OnboardingPhoneNumberViewModelImpl.country.value.code)
                    .value ?: return@launch

            // Tracked before emitting, and only when a country was actually returned.
            metricsTracker.track(OnboardingCountryPicked(country.code.code))
            this@OnboardingPhoneNumberViewModelImpl.country.emit(country)
        }
    }

    /**
     * Turns the callback API into a suspend call, so the send executor stays loading until the
     * first callback arrives and a failure surfaces as an exception thrown from here.
     */
    private suspend fun startVerification(phoneNumber: PhoneNumber) {
        suspendCoroutine<Unit> { continuation ->
            accountRepository.verifyPhoneNumber(
                phoneNumber = phoneNumber,
                isResend = false,
                callbacks =
                object : FirebaseApi.PhoneVerificationCallbacks {
                    // A Continuation may resume only once, and a second resume throws
                    // IllegalStateException; it is swallowed so that a repeated callback cannot
                    // crash.
                    private fun Continuation<Unit>.safeResume(result: Result<Unit>) {
                        try {
                            resumeWith(result)
                        } catch (_: IllegalStateException) {
                            // Rare case where continuation has already called resume for some reason
                        }
                    }

                    // Resumes first so the send step ends, then starts login, whose loading is
                    // tracked by loginExecutor.
                    override fun onPhoneNumberVerified(token: ThirdPartyAuthToken.Firebase) {
                        continuation.safeResume(Result.success(Unit))
                        proceed(token)
                    }

                    // The verification id and the same phoneNumber are handed to the confirm-code
                    // screen along with the onboarding context.
                    override fun onCodeSent(verificationId: PinCodeVerificationId) {
                        continuation.safeResume(Result.success(Unit))
                        onboardingConfirmCodeNavigator.navigateToOnboardingConfirmCode(
                            finalDestination = finalDestination,
                            onboardingType = onboardingType,
                            pinCodeVerificationId = verificationId,
                            phoneNumber = phoneNumber,
                        )
                    }

                    override fun onVerificationFailed(error: Exception) {
                        continuation.safeResume(Result.failure(error))
                    }
                },
            )
        }
    }

    /**
     * Runs on loginExecutor, so its progress feeds isLoading and its failures go to the default
     * error handler; no prefilled profile is passed.
     */
    private fun proceed(firebaseToken: ThirdPartyAuthToken.Firebase) {
        loginExecutor.executeAsync {
            OnboardingUtils.loginOrProceedToNameAge(
                accountRepository = accountRepository,
                avatarRepository = avatarRepository,
                destinationResolver = destinationResolver,
                onboardingNameAgeNavigator = onboardingNameAgeNavigator,
                avatarShufflerNavigator = avatarShufflerNavigator,
                accountBanNavigator = accountBanNavigator,
                accountTerminationNavigator = accountTerminationNavigator,
                thirdPartyAuthToken = firebaseToken,
                finalDestination = finalDestination,
                onboardingType = onboardingType,
                prefilledProfile = null,
            )
        }
    }

    override fun onContinueTapped() {
        sendPhoneNumberExecutor.executeAsync {
            // country is a StateFlow, so first() returns the current dial code at once without
            // waiting.
            val dialCode = countryDialCode.first()
            // The input is read at this moment, so edits made after tapping do not change the
            // number being verified.
            val number = PhoneNumber.fromUserInput(dialCode, phoneNumberInput.value)

            startVerification(number)
        }
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        // Assigning a string equal to the current value emits nothing, because StateFlow skips
        // equal values.
        phoneNumberInput.value = phoneNumber
    }

    private companion object
}
