/*
 * Declares the edit-profile screen contract. Display name and username each come as a flow with a
 * matching nullable error flow, alongside flows for whether the save action is enabled and
 * loading. Input reaches it through the two change callbacks and the save tap.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow

interface EditProfileViewModel {
    enum class DisplayNameError {
        INVALID,
        TOO_LONG,
        FAILED_MODERATION,
    }

    enum class UsernameError {
        INVALID,
        TAKEN,
        TOO_LONG,
        FAILED_MODERATION,
    }

    val displayName: Flow<String>
    val displayNameError: Flow<DisplayNameError?>
    val username: Flow<String>
    val usernameError: Flow<UsernameError?>

    val isSaveChangesEnabled: Flow<Boolean>
    val isSaveChangesLoading: Flow<Boolean>

    interface Navigator {
        fun navigateToEditProfile()
    }

    fun onDisplayNameChanged(name: String)

    fun onUsernameChanged(username: String)

    fun onSaveChangesTapped()
}
