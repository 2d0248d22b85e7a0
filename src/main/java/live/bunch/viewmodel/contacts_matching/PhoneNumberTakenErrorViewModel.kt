/*
 * Declares the phone-number-taken error screen, with an OK action and a navigator opening it.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.viewmodel.navigation.NavigationResult

interface PhoneNumberTakenErrorViewModel {

    fun onOkTapped()

    interface Navigator {

        suspend fun navigateToPhoneNumberTakenError(phoneNumber: String): NavigationResult<Unit>
    }
}
