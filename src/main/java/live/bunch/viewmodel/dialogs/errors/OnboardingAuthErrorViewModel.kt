/*
 * Declares the Okay tap handler and a navigator entry for this dialog.
 */
package live.bunch.viewmodel.dialogs.errors

interface OnboardingAuthErrorViewModel {

    fun onOkayTapped()

    interface Navigator {
        fun navigateToOnboardingAuthError()
    }
}
