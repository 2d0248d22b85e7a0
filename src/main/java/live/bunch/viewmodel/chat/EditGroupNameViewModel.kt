/*
 * Contract for editing a group chat's name: edits arrive through onGroupNameChanged and saves
 * through onSaveChangesTapped, while flows report the name, save-button state and a nullable
 * error.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import live.bunch.model.chat.ChatId

interface EditGroupNameViewModel {
    enum class GroupNameError {
        INVALID, TOO_LONG, FAILED_MODERATION
    }
    interface Navigator {
        fun navigateToEditGroupName(chatId: ChatId.Group)
    }
    val groupName: Flow<String>
    val isSaveChangesLoading: Flow<Boolean>
    val isSaveChangesEnabled: Flow<Boolean>
    val groupNameError: Flow<GroupNameError?>

    fun onGroupNameChanged(name: String)
    fun onSaveChangesTapped()
}
