/*
 * Backs one row of a group chat's member list, exposing the member's name, picture, username and
 * admin flag as flows and turning taps into navigation. An action tap opens a member settings
 * sheet, waits for the choice, and then views the profile, reports, blocks or removes the member.
 * Removal asks for confirmation first. Removal runs through a named async executor. Its error
 * handler shows a retry dialog and calls the same removal again on confirmation. On success it
 * sends an in-app notification carrying the member's name.
 */
package live.bunch.viewmodel.chat.management.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.ProfilePicture
import live.bunch.model.chat.GroupId
import live.bunch.model.chat.GroupMember
import live.bunch.model.chat.GroupRole
import live.bunch.network.requireSuccess
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.chat.management.GroupChatMemberSettingsViewModel
import live.bunch.viewmodel.chat.management.dialogs.ConfirmRemoveGroupMemberViewModel
import live.bunch.viewmodel.chat.management.dialogs.RemoveGroupMemberRetryErrorViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileLaunchContext
import live.bunch.viewmodel.user_profile.UserProfileViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * When currentUser is null, no row shows "You" and the viewer's role is treated as MEMBER in the
 * settings sheet.
 */
class GroupMemberItemViewModelImpl(
    private val groupMember: GroupMember,
    private val groupId: GroupId,
    private val currentUser: GroupMember?,
    override val scope: Scope,
) : GroupChatDetailsViewModel.MembersSectionViewModel.GroupMemberItemViewModel,
    KoinScopeComponent {

    /**
     * Each dependency is resolved from the supplied Koin scope on first access.
     */
    private val profileViewModelHelper: ProfileViewModelHelper by inject()
    private val memberSettingsNavigator: GroupChatMemberSettingsViewModel.Navigator by inject()
    private val confirmRemoveMemberNavigator: ConfirmRemoveGroupMemberViewModel.Navigator by inject()
    private val chatRepository: ChatRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val userProfileNavigator: UserProfileViewModel.Navigator by inject()
    private val userSafetyViewModelHelper: UserSafetyViewModelHelper by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val retryErrorNavigator: RemoveGroupMemberRetryErrorViewModel.Navigator by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()

    /**
     * The handler returns true whether or not the user retries. A retry calls removeMember, which
     * runs the removal through this executor again.
     */
    private val removeGroupMembersExecutor = asyncExecutorProvider.newExecutor(
        "Remove Members",
        SimpleErrorHandler {
            val retry = retryErrorNavigator.navigateToRemoveGroupMemberRetryError()
                .value
            // A null result, such as a dismissed dialog, counts as not retrying.
            if (retry == true) {
                removeMember()
            }

            true
        }
    )

    /**
     * Lazy, so each helper is created once per row and only when a flow or action first needs it.
     */
    private val profile by lazy {
        profileViewModelHelper.forAccountId(groupMember.accountId)
    }

    private val userSafetyFlowController by lazy {
        userSafetyViewModelHelper.forAccountId(groupMember.accountId)
    }

    override val displayName: Flow<String>
        get() = when (groupMember.accountId) {
            // Matches only when the row is the viewer's own membership. With a null currentUser,
            // the key is null, so the profile name is used.
            currentUser?.accountId -> flowOf("You")
            else -> profile.displayName
        }

    override val profilePicture: Flow<ProfilePicture?>
        get() = profile.diffableProfilePicture.map { it?.profilePicture }

    override val username: Flow<String>
        get() = profile.username

    /**
     * The role is fixed at construction, so this flow emits a single value. Only ADMIN counts as
     * owner.
     */
    override val isOwner: Flow<Boolean>
        get() = flowOf(groupMember.role == GroupRole.ADMIN)

    /**
     * Keyed on the raw account id, so list diffing follows the member even when profile data
     * changes.
     */
    override val diffableKey: DiffableKey
        get() = DiffableKey(groupMember.accountId.rawValue)

    override fun onActionTapped() {
        coroutineScope.launch {
            // Falls back to an empty string if the name flow completes without emitting.
            val displayName = displayName.firstOrNull() ?: ""
            // The viewer's role and the target's role are both passed so the settings screen can
            // decide which choices to offer.
            val choice = memberSettingsNavigator.navigateToGroupChatMemberSettings(
                currentUser?.role ?: GroupRole.MEMBER,
                groupMember.role,
                displayName
            ).value

            when (choice) {
                GroupChatMemberSettingsViewModel.Choice.VIEW_PROFILE -> viewProfile()
                GroupChatMemberSettingsViewModel.Choice.REPORT -> report()
                GroupChatMemberSettingsViewModel.Choice.BLOCK -> block()
                GroupChatMemberSettingsViewModel.Choice.REMOVE_FROM_CHAT -> {
                    val confirmed = confirmRemoveMemberNavigator
                        .navigateToConfirmRemoveGroupMember(displayName)
                        .value
                    // Removal happens only on an explicit true; null or false leaves the member in
                    // the chat.
                    if (confirmed == true) {
                        removeMember()
                    }
                }

                else -> {}
            }
        }
    }

    override fun onProfileTapped() {
        viewProfile()
    }

    private fun viewProfile() {
        userProfileNavigator.navigateToProfile(groupMember.accountId, UserProfileLaunchContext.CHAT)
    }

    private fun block() {
        userSafetyFlowController.block()
    }

    private fun report() {
        userSafetyFlowController.report()
    }

    private suspend fun removeMember() {
        removeGroupMembersExecutor.executeAsync {
            // The notification below is reached only after requireSuccess returns for this
            // single-member removal.
            chatRepository.removeGroupMembers(groupId, listOf(groupMember.accountId))
                .requireSuccess()
            
            // Send in-app notification with member name
            val memberName = displayName.firstOrNull()
            // Skipped if the name flow completes without emitting a value.
            if (memberName != null) {
                inAppNotificationHandler.send(InAppNotificationEvent.GroupMemberRemoved(memberName))
            }
        }
    }
}
