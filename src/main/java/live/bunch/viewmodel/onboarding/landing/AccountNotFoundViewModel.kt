/*
 * Declares the account-not-found screen's confirm action and navigation contract.
 */
package live.bunch.viewmodel.onboarding.landing

interface AccountNotFoundViewModel {
    fun onConfirmTapped()

    interface Navigator {
        fun navigateToAccountNotFound()
    }
}
