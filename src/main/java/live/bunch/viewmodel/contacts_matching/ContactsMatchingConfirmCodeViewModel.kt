/*
 * Describes a screen where the user enters a fixed-length confirmation code for a phone number,
 * with its state exposed as flows.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow

import live.bunch.viewmodel.navigation.NavigationResult

interface ContactsMatchingConfirmCodeViewModel {
    val code: Flow<String>
    val codeLength: Int
    val phoneNumber: Flow<String>
    val isSendingCode: Flow<Boolean>
    val isVerifyingCode: Flow<Boolean>

    fun onConfirmCodeChanged(code: String)
    fun onCancelTapped()

    interface Navigator {
        // Resolves with true once the number is verified and false if the user cancels.
        suspend fun navigateToContactsMatchingConfirmCode(
            phoneNumber: String
        ): NavigationResult<Boolean>
    }
}
