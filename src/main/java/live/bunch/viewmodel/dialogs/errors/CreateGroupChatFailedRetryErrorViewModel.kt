/*
 * Declares the retry and cancel actions of the group-chat creation failure dialog and a suspending
 * navigator that opens it. The navigator returns the user's Boolean choice.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

interface CreateGroupChatFailedRetryErrorViewModel {
    fun onTryAgainTapped()
    fun onCancelTapped()

    interface Navigator {
        // The Boolean result is true for retry and false for cancel, per the implementation's
        // producer calls.
        suspend fun navigateToCreateGroupFailedRetryError(): NavigationResult<Boolean>
    }
}
