/*
 * Implements the code-confirmation screen. Each typed value is stored in a state flow, and once it
 * reaches exactly four characters a verify request runs on its own executor. Success produces true
 * as the navigation result, and cancelling produces false. An invalid code opens an error screen
 * and empties the input so the user can type again. Dependencies are injected from the Koin scope
 * passed in.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.PhoneNumber
import live.bunch.model.PhoneVerificationCode
import live.bunch.network.account.InvalidVerificationCodeException
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ContactsMatchingConfirmCodeViewModelImpl(
    override val scope: Scope,
    private val numberToConfirm: String
) : ContactsMatchingConfirmCodeViewModel, KoinScopeComponent {
    private val resultProducer: NavigationResultProducer<Boolean> by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val accountRepository: AccountRepository by inject()
    private val invalidPhoneVerificationCodeErrorNavigator: InvalidPhoneVerificationCodeErrorViewModel.Navigator by inject()

    // An invalid code is handled here (error screen, then the input is cleared);
    // any other error is left unhandled.
    private val verifyCode: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor(
        "verifyCode",
        errorHandler = SimpleErrorHandler {
            if (it is InvalidVerificationCodeException) {
                invalidPhoneVerificationCodeErrorNavigator.navigateToInvalidPhoneVerificationCodeError()
                clearCode()
                true
            } else {
                false
            }
        }
    )
    private val resendCode: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor(
            "resendCode",
            errorHandler = fallbackToDefaultErrorHandler()
        )

    /**
     * Starts empty and holds whatever the user last typed, which may be shorter than codeLength.
     */
    private val codeFlow = MutableStateFlow("")

    override val code = codeFlow as Flow<String>

    override val phoneNumber = flowOf(numberToConfirm)

    override val codeLength = 4

    /**
     * True while a verify call is running.
     */
    override val isVerifyingCode = verifyCode.isLoading
    override val isSendingCode = resendCode.isLoading

    override fun onConfirmCodeChanged(code: String) {
        codeFlow.tryEmit(code)
        // Only an exact length match starts verification. For example, "123" does nothing, "1234"
        // verifies, and longer input is never verified.
        if (code.length == codeLength) {
            validateCode(code)
        }
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }

    private fun validateCode(code: String) {
        verifyCode.executeAsync {
            val number = PhoneNumber(numberToConfirm)
            val verificationCode = PhoneVerificationCode(code)
            // If this call throws, produce(true) below is skipped and the exception goes to the
            // verifyCode error handler.
            accountRepository.verifyPhoneNumber(
                phoneNumber = number,
                channelVerification = verificationCode
            ).requireSuccess()

            resultProducer.produce(true)
        }
    }

    /**
     * Emitting directly to the flow resets the shown input without passing through
     * onConfirmCodeChanged, so no verification is triggered.
     */
    private fun clearCode() {
        codeFlow.tryEmit("")
    }
}
