/*
 * Declares the add-friend-by-username form: flows for the typed username and the Send button's
 * enabled and loading state, callbacks for edits, send and cancel, and a navigator that opens the
 * form.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow

interface AddFriendByUsernameViewModel {
    /**
     * A Flow that emits the username entered by the user
     */
    val username: Flow<String>

    /**
     * A Flow that emits a Boolean indicating whether the Send button is enabled
     */
    val isSendButtonEnabled: Flow<Boolean>

    /**
     * A Flow that emits a Boolean indicating whether the Send button is in a loading state
     */
    val isSendButtonLoading: Flow<Boolean>

    /**
     * Called when the username text field changes
     *
     * @param username The new username text
     */
    fun onUsernameChanged(username: String)

    fun onSendFriendRequestTapped()

    fun onCancelTapped()

    /**
     * The username is nullable, so the form can open either empty or prefilled.
     */
    interface Navigator {
        /**
         * Navigates to adding a friend by username
         *
         * @param prefilledUsername Optional username to prefill in the form
         */
        fun navigateToAddFriendByUsername(prefilledUsername: String?)
    }
}
