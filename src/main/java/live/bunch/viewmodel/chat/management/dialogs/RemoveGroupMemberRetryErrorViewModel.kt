/*
 * Defines a try-again-or-cancel dialog whose Navigator suspends until one of the two taps returns
 * a Boolean.
 */
package live.bunch.viewmodel.chat.management.dialogs

import live.bunch.viewmodel.navigation.NavigationResult

interface RemoveGroupMemberRetryErrorViewModel {

    interface Navigator {

        suspend fun navigateToRemoveGroupMemberRetryError(): NavigationResult<Boolean>
    }

    fun onTryAgainTapped()

    fun onCancelTapped()
}
