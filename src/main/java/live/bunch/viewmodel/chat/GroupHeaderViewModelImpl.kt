/*
 * Drives the header of a group chat: it exposes the group's pictures, name and member count from
 * GroupDisplayHelperImpl, and turns a header tap into one management flow. When the details-modal
 * flag is on, the tap opens the details modal. Otherwise it opens the settings menu, whose choice
 * leads to adding members, leaving, clearing history or renaming. Each network call runs through
 * its own labelled executor. The list of accounts being added is kept in groupAddIds so that a
 * failed add can be retried from the error dialog.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatId
import live.bunch.network.requireSuccess
import live.bunch.repository.chat.ChatRepository
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModel
import live.bunch.viewmodel.chat.management.ConfirmLeaveChatViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModel
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModel.Choice
import live.bunch.viewmodel.dialogs.errors.AddGroupMembersFailedRetryErrorViewModel
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.profile.ProfileViewModelHelper

class GroupHeaderViewModelImpl(
    private val chatId: ChatId.Group,
    internal val chatRepository: ChatRepository,
    profileViewModelHelper: ProfileViewModelHelper,
    private val settingsNavigator: GroupChatSettingsViewModel.Navigator,
    private val confirmClearChatHistoryNavigator: ConfirmClearChatHistoryViewModel.Navigator,
    private val confirmLeaveChatNavigator: ConfirmLeaveChatViewModel.Navigator,
    private val addGroupMembersNavigator: AddGroupMembersModalViewModel.Navigator,
    private val editGroupNameNavigator: EditGroupNameViewModel.Navigator,
    private val retryErrorNavigator: AddGroupMembersFailedRetryErrorViewModel.Navigator,
    asyncExecutorProvider: AsyncExecutorProvider,
    private val groupChatDetailsNavigator: GroupChatDetailsViewModel.Navigator,
    private val resultProducer: NavigationResultProducer<Unit>,
    private val scope: CoroutineScope,
    private val featureFlags: FeatureFlags,
) : ChatViewModel.GroupHeaderViewModel {

    /**
     * Accounts from the add in progress. It is set before the request, cleared on success or when
     * the retry is declined, and read by the add executor's error handler.
     */
    private var groupAddIds: List<AccountId>? = null

    private val clearChatHistoryExecutor = asyncExecutorProvider.newExecutor(
        label = "Clear Chat History",
        errorHandler = fallbackToDefaultErrorHandler(),
    )

    private val leaveChatExecutor = asyncExecutorProvider.newExecutor(
        label = "Leave Chat",
        errorHandler = fallbackToDefaultErrorHandler(),
    )

    /**
     * On failure this shows the retry dialog. If the user confirms and a list is still held, it
     * resends the same list, so each further failure reopens the dialog. The handler returns true
     * in both branches.
     */
    private val addMembersExecutor = asyncExecutorProvider.newExecutor(
        label = "Add Members",
        errorHandler = SimpleErrorHandler { t ->
            val result = retryErrorNavigator.navigateToAddGroupMembersFailedRetryError()
            if (result.value == true && groupAddIds != null) {
                addMembersToGroup(groupAddIds!!)
            } else {
                groupAddIds = null
            }
            true
        }
    )

    private val groupFlow = chatRepository.group(chatId)

    private val groupDisplayHelper = GroupDisplayHelperImpl(
        chatId = chatId,
        chatRepository = chatRepository,
        profileViewModelHelper = profileViewModelHelper,
    )

    override val profilePictures = groupDisplayHelper.profilePictures
    /**
     * Null names are dropped, so first() on this flow suspends until a name exists.
     */
    override val displayName = groupDisplayHelper.displayName.filterNotNull()
    override val memberCount = groupDisplayHelper.memberCount

    override fun onHeaderTapped() {
        scope.launch {
            // With the flag on, the details modal fully replaces the settings menu. Only a
            // LEAVE_GROUP outcome matters here, and the return keeps the settings menu from
            // opening as well.
            if (featureFlags.isGroupDetailsModalEnabled) {
                val userAction = groupChatDetailsNavigator.navigateToGroupChatDetails(
                    chatId = chatId,
                ).value
                if (userAction == GroupChatDetailsViewModel.UserAction.LEAVE_GROUP) {
                    resultProducer.produce(Unit)
                }
                return@launch
            }

            // A null value, such as a dismissed menu, falls to the else branch and does nothing.
            when (settingsNavigator.navigateToGroupChatSettings().value) {
                Choice.ADD_MEMBERS -> addMembers()
                Choice.LEAVE_GROUP -> leaveGroup()
                Choice.CLEAR_CHAT_HISTORY -> clearChatHistoryAfterConfirmation()
                Choice.EDIT_GROUP_NAME -> editGroupName()
                else -> {
                    // no-op
                }
            }
        }
    }

    private fun addMembers() {
        scope.launch {
            // Reads one snapshot of the group and stops if there is none. Current members are
            // passed as excluded so the picker cannot offer them again.
            val group = groupFlow.first() ?: return@launch
            val members = group.members.map { it.accountId }
            val value = addGroupMembersNavigator.navigateToAddGroupChatMembersModal(
                excludedAccounts = members,
            ).value
            // A dismissed picker or an empty selection does nothing. The list is stored before the
            // request so the error handler can resend it.
            if (!value.isNullOrEmpty()) {
                groupAddIds = value
                addMembersToGroup(value)
            }
        }
    }

    private suspend fun addMembersToGroup(addedMembers: List<AccountId>) {
        addMembersExecutor.executeAsync {
            val result = chatRepository.addFriendsToGroup(chatId.groupId, addedMembers)
            result.requireSuccess()
            // This runs only if requireSuccess did not throw, so a failed request leaves the list
            // in place for the retry path.
            groupAddIds = null
        }
    }

    private fun leaveGroup() {
        scope.launch {
            val value = confirmLeaveChatNavigator.navigateToConfirmLeaveChat().value
            if (value == true) {
                // The result is produced as soon as the user confirms, before the leave request
                // starts. The caller is notified without waiting for the network, and a failure
                // goes to the default error handler.
                resultProducer.produce(Unit)
                leaveChatExecutor.executeAsync {
                    val result = chatRepository.leaveGroup(chatId.groupId)
                    result.requireSuccess()
                }
            }
        }
    }

    private fun clearChatHistoryAfterConfirmation() {
        scope.launch {
            val displayName = displayName.first() ?: return@launch
            val result =
                confirmClearChatHistoryNavigator.navigateToConfirmClearChatHistory(displayName).value
            if (result == true) {
                // As with leaving, the caller is notified before the clear request runs.
                resultProducer.produce(Unit)
                clearChatHistoryExecutor.executeAsync {
                    val result = chatRepository.clearChatHistory(chatId)
                    result.requireSuccess()
                }
            }
        }
    }

    private fun editGroupName() {
        // The navigator's result is not read, so nothing here reacts to a rename.
        editGroupNameNavigator.navigateToEditGroupName(chatId)
    }

}
