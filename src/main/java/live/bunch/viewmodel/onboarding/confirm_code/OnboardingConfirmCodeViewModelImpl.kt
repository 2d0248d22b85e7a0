/*
 * Drives the phone-code confirmation step of onboarding. It keeps the typed code, checks it once
 * six characters are entered, and passes the resulting Firebase token to
 * OnboardingUtils.loginOrProceedToNameAge. Three executors keep verification, login and resending
 * apart, and their loading flows feed isVerifyingCode and isSendingCode. The current verification
 * id sits in a state flow that a resend replaces. A timeout listener, started at construction,
 * follows the newest id, clears the code and offers to resend. The verify and resend executors
 * turn specific exceptions into error-dialog navigation.
 */
package live.bunch.viewmodel.onboarding.confirm_code

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.managers.navigation.DestinationResolver
import live.bunch.model.PhoneNumber
import live.bunch.model.PinCodeVerificationId
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.network.account.FirebaseApi
import live.bunch.network.account.InvalidPhoneException
import live.bunch.network.account.InvalidPinCodeException
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPinCodeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingPinCodeTimeoutErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.OnboardingType
import live.bunch.viewmodel.onboarding.OnboardingUtils
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel
import live.bunch.viewmodel.safety.AccountBanViewModel
import live.bunch.viewmodel.safety.AccountTerminationViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class OnboardingConfirmCodeViewModelImpl(
    override val scope: Scope,
    pinCodeVerificationId: PinCodeVerificationId,
    private val finalDestination: FinalDestination?,
    private val onboardingType: OnboardingType,
    private val phoneNumber: PhoneNumber
) : OnboardingConfirmCodeViewModel,
    KoinScopeComponent {
    /**
     * Each dependency is resolved lazily from the Koin scope passed in, so nothing is looked up
     * until its first use.
     */
    private val coroutineScope: CoroutineScope by inject()
    private val resultProducer: NavigationResultProducer<*> by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    private val accountRepository: AccountRepository by inject()
    private val avatarRepository: AvatarRepository by inject()

    private val onboardingNameAgeNavigator: OnboardingNameAgeViewModel.Navigator by inject()
    private val onboardingPinCodeTimeoutErrorNavigator: OnboardingPinCodeTimeoutErrorViewModel.Navigator by inject()
    private val onboardingInvalidPhoneErrorNavigator: OnboardingInvalidPhoneErrorViewModel.Navigator by inject()
    private val onboardingInvalidPinCodeErrorNavigator: OnboardingInvalidPinCodeErrorViewModel.Navigator by inject()
    private val avatarShufflerNavigator: AvatarShufflerViewModel.Navigator by inject()

    private val accountBanNavigator: AccountBanViewModel.Navigator by inject()
    private val accountTerminationNavigator: AccountTerminationViewModel.Navigator by inject()

    private val destinationResolver: DestinationResolver by inject()

    override val codeLength = 6

    /**
     * Starts with the id from the constructor and is replaced when a resend delivers a new one.
     * Verification always reads the latest value, and the timeout listener switches to each new
     * id.
     */
    private val pinCodeVerificationId = MutableStateFlow(pinCodeVerificationId)

    /**
     * Starts the timeout listener as soon as the object is built, so a timeout for the first id is
     * caught even if the user never resends.
     */
    init {
        listenForPhoneVerificationCodeTimeout()
    }

    /**
     * Handles only InvalidPinCodeException: it clears the code, opens the invalid-pin dialog and
     * returns true. Any other exception returns false.
     */
    private val verifyCode = asyncExecutorProvider.newExecutor(
        label = "verifyCode",
        errorHandler = SimpleErrorHandler { exception ->
            if (exception is InvalidPinCodeException) {
                clearCode()
                onboardingInvalidPinCodeErrorNavigator.navigateToOnboardingInvalidPinCodeError()
                true
            } else false
        }
    )

    /**
     * Login has no special cases and falls back to the default error handling.
     */
    private val loginExecutor = asyncExecutorProvider.newExecutor(
        label = "login",
        errorHandler = fallbackToDefaultErrorHandler()
    )

    private val resendCode = asyncExecutorProvider.newExecutor(
        label = "resendCode",
        errorHandler = SimpleErrorHandler { exception ->
            if (exception is InvalidPhoneException) {
                onboardingInvalidPhoneErrorNavigator.navigateToOnboardingInvalidPhoneError()
                true
            } else false
        }
    )

    private val codeFlow = MutableStateFlow("")

    override val code: Flow<String> = codeFlow
    /**
     * Stays true across both stages. For example, once verification has finished but login is
     * still running, the result is false or true, which is true.
     */
    override val isVerifyingCode = verifyCode.isLoading.combine(loginExecutor.isLoading) { isLoadingCode, isLoadingLogin ->
        isLoadingCode or isLoadingLogin
    }

    override val isSendingCode = resendCode.isLoading

    /**
     * Turns the callback-based verifyPhoneNumber into a suspend call, so resendCode.isLoading
     * stays true until the first callback arrives.
     */
    private suspend fun resendCode() {
        suspendCoroutine<Unit> { continuation ->
            accountRepository.verifyPhoneNumber(phoneNumber, isResend = true, object : FirebaseApi.PhoneVerificationCallbacks {
                // The continuation may already have been resumed by an earlier callback.
                private fun safeResume(result: Result<Unit>) {
                    try {
                        continuation.resumeWith(result)
                    } catch (e: IllegalStateException) {
                    }
                }

                // On automatic verification the token arrives without any typed code, and login
                // starts straight away.
                override fun onPhoneNumberVerified(token: ThirdPartyAuthToken.Firebase) {
                    safeResume(Result.success(Unit))
                    proceed(token)
                }

                override fun onCodeSent(verificationId: PinCodeVerificationId) {
                    safeResume(Result.success(Unit))
                    // A new id lets later verifications and the timeout listener use the code that
                    // was just sent.
                    pinCodeVerificationId.tryEmit(verificationId)
                }

                override fun onVerificationFailed(error: Exception) {
                    // Resuming with a failure raises the error inside the resend executor. There,
                    // InvalidPhoneException opens the invalid-phone dialog.
                    safeResume(Result.failure(error))
                }
            })
        }
    }

    override fun onResendCodeTapped() {
        resendCode.executeAsync {
            resendCode()
        }
    }

    /**
     * Every edit is published, but verification runs only when the length is exactly codeLength.
     * For example, "12345" waits, "123456" verifies, and a pasted seven-character string does not
     * verify.
     */
    override fun onConfirmCodeChanged(code: String) {
        codeFlow.tryEmit(code)
        if (code.length == codeLength) {
            validateCode(code = code)
        }
    }

    private fun listenForPhoneVerificationCodeTimeout() {
        coroutineScope.launch {
            // flatMapLatest cancels the timeout flow of the previous id, so an expired old code
            // cannot trigger the dialog after a resend.
            pinCodeVerificationId.flatMapLatest { pinCodeVerificationId ->
                accountRepository.phoneVerificationCodeTimeout(pinCodeVerificationId)
            }.collect {
                clearCode()

                val result = onboardingPinCodeTimeoutErrorNavigator.navigateToOnboardingPinCodeTimeoutError()
                // Only an explicit true result triggers a resend. False or null leaves the cleared
                // code on screen.
                if (result.value == true) onResendCodeTapped()
            }
        }
    }

    private fun validateCode(
        code: String
    ) = verifyCode.executeAsync {
        val verificationCode = code
        accountRepository.verifyPhoneCode(pinCodeVerificationId.value, verificationCode)
            .requireSuccess()
            .result
            .also {
                // The result is cast to a Firebase token. Any other token type throws inside
                // verifyCode, where the handler returns false.
                proceed(it as ThirdPartyAuthToken.Firebase)
            }
    }

    private fun proceed(
        firebaseToken: ThirdPartyAuthToken.Firebase
    ) {
        // Runs on its own executor, so verification can finish while login is still working. It is
        // reached both from a typed code and from automatic verification.
        loginExecutor.executeAsync {
            OnboardingUtils.loginOrProceedToNameAge(
                accountRepository,
                avatarRepository,
                destinationResolver,
                onboardingNameAgeNavigator,
                avatarShufflerNavigator,
                accountBanNavigator,
                accountTerminationNavigator,
                firebaseToken,
                finalDestination,
                onboardingType,
                null
            )
        }
    }

    /**
     * Used after an invalid code and after a timeout, so the user starts typing again from empty.
     */
    private fun clearCode() {
        codeFlow.tryEmit("")
    }
}
