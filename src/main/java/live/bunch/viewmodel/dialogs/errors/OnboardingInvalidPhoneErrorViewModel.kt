/*
 * Declares the Okay tap handler and a navigator entry for this dialog.
 */
package live.bunch.viewmodel.dialogs.errors

interface OnboardingInvalidPhoneErrorViewModel {

    fun onOkayTapped()

    interface Navigator {
        fun navigateToOnboardingInvalidPhoneError()
    }
}
