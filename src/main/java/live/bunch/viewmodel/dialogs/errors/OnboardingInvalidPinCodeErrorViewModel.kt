/*
 * Declares the invalid PIN code error dialog's Try Again handler and the navigator that opens it.
 */
package live.bunch.viewmodel.dialogs.errors

interface OnboardingInvalidPinCodeErrorViewModel {

    fun onTryAgainTapped()

    interface Navigator {

        fun navigateToOnboardingInvalidPinCodeError()
    }
}
