/*
 * Describes the group chat details screen as flows: a display name and a list of diffable list
 * sections. Members sections hold member items, each with its own display name, picture, username
 * and owner flows plus tap callbacks. Add members sections hold items that respond to a single
 * tap. The navigator takes a group chat id and suspends until it returns a UserAction result.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.Flow
import live.bunch.model.ProfilePicture
import live.bunch.model.chat.ChatId
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.navigation.NavigationResult

interface GroupChatDetailsViewModel {
    val displayName: Flow<String>
    val sections: Flow<List<GroupChatDetailsSectionViewModel>>
    fun onSettingsTapped()
    fun onLeaveGroupTapped()

    interface MembersSectionViewModel: GroupChatDetailsSectionViewModel, Diffable {
        // Narrows the inherited items flow so that it emits only member items.
        override val items: Flow<List<GroupMemberItemViewModel>>

        interface GroupMemberItemViewModel: GroupChatDetailsItemViewModel {
            val displayName: Flow<String>
            // Nullable, so a member may have no picture to show.
            val profilePicture: Flow<ProfilePicture?>
            val username: Flow<String>
            val isOwner: Flow<Boolean>

            fun onActionTapped()
            fun onProfileTapped()
        }
    }

    interface AddMembersSectionViewModel: GroupChatDetailsSectionViewModel, Diffable {
        /**
         * Typed as the general item interface, so the list may hold items other than
         * AddMembersItemViewModel.
         */
        override val items: Flow<List<GroupChatDetailsItemViewModel>>

        interface AddMembersItemViewModel: GroupChatDetailsItemViewModel {
            fun onItemTapped()
        }
    }
    interface GroupChatDetailsSectionViewModel: ListSectionViewModel<GroupChatDetailsItemViewModel>, Diffable

    interface GroupChatDetailsItemViewModel: Diffable

    /**
     * LEAVE_GROUP is the only value the navigator can return as a result.
     */
    enum class UserAction {
        LEAVE_GROUP
    }

    interface Navigator {
        suspend fun navigateToGroupChatDetails(chatId: ChatId.Group): NavigationResult<UserAction>
    }
}
