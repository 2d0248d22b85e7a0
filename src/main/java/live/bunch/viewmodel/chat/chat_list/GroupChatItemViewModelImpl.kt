package live.bunch.viewmodel.chat.chat_list

import live.bunch.viewmodel.chat.chat_list.ChatListViewModel.GroupChatItemViewModel.RecentMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.Group
import live.bunch.network.requireSuccess
import live.bunch.repository.chat.ChatRepository
import live.bunch.viewmodel.chat.EditGroupNameViewModel
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.chat.GroupDisplayHelper
import live.bunch.viewmodel.chat.GroupDisplayHelperImpl
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModel
import live.bunch.viewmodel.chat.management.ConfirmLeaveChatViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModel
import live.bunch.viewmodel.dialogs.errors.AddGroupMembersFailedRetryErrorViewModel
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class GroupChatItemViewModelImpl(
    private val chatId: ChatId.Group,
    private val group: Group,
    scope: Scope
) : KoinScopeComponent, ChatListViewModel.GroupChatItemViewModel {

    // the AccountIds to re-send to the group when adding them failed and the user retries
    private var groupAddIds: List<AccountId>? = null
    override val scope: Scope = scope
    internal val chatRepository by inject<ChatRepository>()
    internal val profileViewModelHelper by inject<ProfileViewModelHelper>()
    private val groupChatDetailsNavigator by inject<GroupChatDetailsViewModel.Navigator>()
    private val chatNavigator by inject<GroupChatViewModel.Navigator>()
    private val coroutineScope by inject<CoroutineScope>()
    private val featureFlags by inject<FeatureFlags>()
    private val groupChatSettingsNavigator by inject<GroupChatSettingsViewModel.Navigator>()
    private val confirmClearChatHistoryNavigator by inject<ConfirmClearChatHistoryViewModel.Navigator>()
    private val confirmLeaveChatNavigator by inject<ConfirmLeaveChatViewModel.Navigator>()
    private val addGroupMembersNavigator by inject<AddGroupMembersModalViewModel.Navigator>()
    private val editGroupNameNavigator by inject<EditGroupNameViewModel.Navigator>()
    private val retryErrorNavigator by inject<AddGroupMembersFailedRetryErrorViewModel.Navigator>()
    private val asyncExecutorProvider by inject<AsyncExecutorProvider>()

    private val clearChatHistoryExecutor =
        asyncExecutorProvider.newExecutor("Clear Chat History", fallbackToDefaultErrorHandler())
    private val leaveChatExecutor =
        asyncExecutorProvider.newExecutor("Leave Chat", fallbackToDefaultErrorHandler())
    private val addMembersExecutor =
        asyncExecutorProvider.newExecutor("Add Members", SimpleErrorHandler {
            val result = retryErrorNavigator.navigateToAddGroupMembersFailedRetryError()
            if (result.value == true && groupAddIds != null) {
                addMembersToGroup(groupAddIds!!)
            } else {
                groupAddIds = null
            }
            true
        })

    override val diffableKey = DiffableKey(chatId.groupId.rawValue)

    private val groupDisplayHelper: GroupDisplayHelper =
        GroupDisplayHelperImpl(chatId, chatRepository, profileViewModelHelper)
    override val profilePictures = groupDisplayHelper.profilePictures
    override val displayName = groupDisplayHelper.displayName.filterNotNull()

    override val mostRecentMessage
        get() =
            chatRepository.mostRecentMessage(chatId)
                .flatMapLatest {
                    if (it == null) {
                        flowOf(null)
                    } else {
                        profileViewModelHelper.forAccountId(it.author).username.map { username ->
                            RecentMessage(
                                username, it.textContent
                            )
                        }
                    }
                }.filterNotNull()

    override val deliveryStatus
        get() =
            chatRepository.mostRecentMessage(chatId)
                .mapNotNull { it?.deliveryStatus }

    override val mostRecentMessageTimestamp
        get() =
            chatRepository.mostRecentMessage(chatId)
                .mapNotNull { it?.createdAt }

    override val unreadMessageCount
        get() =
            chatRepository.unreadCount(chatId)

    override fun onItemTapped() {
        chatNavigator.navigateToGroupChat(chatId)
    }

    override fun onProfileTapped() {
        coroutineScope.launch {
            if (featureFlags.isGroupDetailsModalEnabled) {
                groupChatDetailsNavigator.navigateToGroupChatDetails(chatId)
            } else {
                val result = groupChatSettingsNavigator.navigateToGroupChatSettings()

                when (result.value) {
                    GroupChatSettingsViewModel.Choice.ADD_MEMBERS -> addMembers()
                    GroupChatSettingsViewModel.Choice.EDIT_GROUP_NAME -> editGroupName()
                    GroupChatSettingsViewModel.Choice.LEAVE_GROUP -> leaveGroup()
                    GroupChatSettingsViewModel.Choice.CLEAR_CHAT_HISTORY -> clearChatHistoryAfterConfirmation()
                    null -> Unit
                }
            }
        }
    }

    private fun addMembers() {
        coroutineScope.launch {
            val result = addGroupMembersNavigator.navigateToAddGroupChatMembersModal(group.members.map { it.accountId })
            result.value?.let {
                if (it.isNotEmpty()) {
                    groupAddIds = it
                    addMembersToGroup(it)
                }
            }
        }
    }

    private suspend fun addMembersToGroup(addedMembers: List<AccountId>) {
        addMembersExecutor.executeAsync {
            requireSuccess(chatRepository.addFriendsToGroup(chatId.groupId, addedMembers))
            groupAddIds = null
        }
    }

    private fun leaveGroup() {
        coroutineScope.launch {
            when (confirmLeaveChatNavigator.navigateToConfirmLeaveChat().value) {
                true -> leaveChatExecutor.executeAsync { requireSuccess(chatRepository.leaveGroup(chatId.groupId)) }
                false, null -> return@launch
            }
        }
    }

    private fun clearChatHistoryAfterConfirmation() {
        coroutineScope.launch {
            val name = displayName.first() ?: return@launch
            val result = confirmClearChatHistoryNavigator.navigateToConfirmClearChatHistory(name)
            when (result.value) {
                true -> clearChatHistoryExecutor.executeAsync { requireSuccess(chatRepository.clearChatHistory(chatId)) }
                false, null -> return@launch
            }
        }
    }

    private fun editGroupName() {
        editGroupNameNavigator.navigateToEditGroupName(chatId)
    }
}
