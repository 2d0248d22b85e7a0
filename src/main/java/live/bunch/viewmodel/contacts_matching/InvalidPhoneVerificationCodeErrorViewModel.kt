/*
 * Contract for the invalid verification code error screen: one tap handler, plus a Navigator that
 * opens the screen.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.viewmodel.navigation.NavigationResult

interface InvalidPhoneVerificationCodeErrorViewModel {
    fun onTryAgainTapped()

    interface Navigator {
        suspend fun navigateToInvalidPhoneVerificationCodeError(): NavigationResult<Unit>
    }
}
