/*
 * Backs the group chat details screen: it reads the group from the chat repository as a flow and
 * derives the display name and the list of screen sections from it. Tap handlers launch coroutines
 * on the injected scope, open a confirmation or picker screen, and pass the confirmed repository
 * call to a labelled executor. The add-members path shares the selected ids in groupAddIds between
 * the picker, the request and the error handler, so a failed add can be retried with the same
 * selection. Leaving the group is reported to the caller through resultProducer.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatId
import live.bunch.network.requireSuccess
import live.bunch.repository.chat.ChatRepository
import live.bunch.viewmodel.chat.EditGroupNameViewModel
import live.bunch.viewmodel.chat.GroupDisplayHelper
import live.bunch.viewmodel.chat.GroupDisplayHelperImpl
import live.bunch.viewmodel.dialogs.errors.AddGroupMembersFailedRetryErrorViewModel
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.chat.management.sections.AddMembersSectionViewModelImpl
import live.bunch.viewmodel.chat.management.sections.MembersSectionViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.profile.ProfileViewModelHelper

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import kotlinx.coroutines.flow.filterNotNull

internal class GroupChatDetailsViewModelImpl(
    private val chatId: ChatId.Group,
    private val resultProducer: NavigationResultProducer<GroupChatDetailsViewModel.UserAction>,
    override val scope: Scope,
) : GroupChatDetailsViewModel, KoinScopeComponent {

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val profileViewModelHelper: ProfileViewModelHelper by inject()
    private val chatRepository: ChatRepository by inject()

    private val coroutineScope: CoroutineScope by inject()

    private val confirmLeaveChatNavigator: ConfirmLeaveChatViewModel.Navigator by inject()
    private val addGroupMembersNavigator: AddGroupMembersModalViewModel.Navigator by inject()
    private val retryErrorNavigator: AddGroupMembersFailedRetryErrorViewModel.Navigator by inject()
    private val groupChatSettingsNavigator: GroupChatSettingsViewModel.Navigator by inject()
    private val confirmClearChatHistoryNavigator: ConfirmClearChatHistoryViewModel.Navigator by inject()
    private val editGroupNameNavigator: EditGroupNameViewModel.Navigator by inject()

    /**
     * One repository flow feeds both the sections list and the one-off member lookup in
     * addMembers, and it can emit a null group.
     */
    private val groupFlow = chatRepository.group(chatId)

    // Members picked for addition, kept so a failed add can be retried
    private var groupAddIds: List<AccountId>? = null

    private val groupDisplayHelper: GroupDisplayHelper = GroupDisplayHelperImpl(
        chatId = chatId,
        chatRepository = chatRepository,
        profileViewModelHelper = profileViewModelHelper,
    )

    private val leaveChatExecutor = asyncExecutorProvider.newExecutor(
        label = "Leave Chat",
        errorHandler = fallbackToDefaultErrorHandler()
    )

    private val clearChatHistoryExecutor = asyncExecutorProvider.newExecutor(
        label = "Clear Chat History",
        errorHandler = fallbackToDefaultErrorHandler()
    )

    /**
     * On failure this handler opens the retry dialog, and it retries only if the user answers true
     * and a selection is still stored. A retry that fails again comes back to this same handler,
     * so retries repeat until the user declines, which clears the stored selection.
     */
    private val addMembersExecutor = asyncExecutorProvider.newExecutor(
        label = "Add Members",
        errorHandler = SimpleErrorHandler {
            val result = retryErrorNavigator.navigateToAddGroupMembersFailedRetryError()
            if (result.value == true && groupAddIds != null) {
                addMembersToGroup(groupAddIds!!)
            } else {
                groupAddIds = null
            }
            true
        }
    )

    /**
     * Null names are filtered out, so first() in clearChatHistoryAfterConfirmation suspends until
     * a real name has been emitted.
     */
    override val displayName = groupDisplayHelper.displayName.filterNotNull()

    override fun onLeaveGroupTapped() {
        leaveGroup()
    }

    private fun addMembers() {
        coroutineScope.launch {
            // The group is read once: if there is no emission or it is null, no picker opens.
            // Current members are passed as excluded so the picker cannot offer them again.
            groupFlow.firstOrNull()?.let { group ->
                addGroupMembersNavigator.navigateToAddGroupChatMembersModal(
                    excludedAccounts = group.members.map { it.accountId }
                ).value?.takeIf { it.isNotEmpty() }?.let {
                    // The selection is stored before the request so the error handler can resend
                    // it. A null or empty selection stops here and nothing is sent.
                    groupAddIds = it
                    addMembersToGroup(it)
                }
            }
        }
    }

    private suspend fun addMembersToGroup(addedMembers: List<AccountId>) {
        addMembersExecutor.executeAsync {
            requireSuccess(chatRepository.addFriendsToGroup(chatId.groupId, addedMembers))
            // This runs only after requireSuccess returns, so on a failed request the ids stay
            // stored for the retry dialog.
            groupAddIds = null
        }
    }

    /**
     * The list is rebuilt on every group emission. The add-members section is always first, and
     * the members section is added only for a non-null group, so a null group gives a list of one
     * section.
     */
    override val sections = groupFlow.map { group ->
        listOfNotNull<GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel>(
            AddMembersSectionViewModelImpl(
                addMembersCallback = ::addMembers,
                scope = scope
            ),
            if (group != null) {
                MembersSectionViewModelImpl(
                    groupId = group.id,
                    scope = scope
                )
            } else {
                null
            }
        )
    }

    override fun onSettingsTapped() {
        coroutineScope.launch {
            // Only the clear-history and edit-name choices start work. Any other value, including
            // a dismissed dialog that yields null, does nothing.
            when (groupChatSettingsNavigator.navigateToGroupChatSettings().value) {
                GroupChatSettingsViewModel.Choice.CLEAR_CHAT_HISTORY -> clearChatHistoryAfterConfirmation()
                GroupChatSettingsViewModel.Choice.EDIT_GROUP_NAME -> editGroupName()
                else -> {}
            }.apply { }
        }
    }

    private fun leaveGroup() {
        coroutineScope.launch {
            when (confirmLeaveChatNavigator.navigateToConfirmLeaveChat().value) {
                // The leave request runs only on an explicit true, and LEAVE_GROUP is produced
                // only after the request has succeeded.
                true -> leaveChatExecutor.executeAsync {
                    requireSuccess(chatRepository.leaveGroup(chatId.groupId))
                    resultProducer.produce(GroupChatDetailsViewModel.UserAction.LEAVE_GROUP)
                }
                false -> Unit
                null -> Unit
            }.apply { }
        }
    }

    private fun clearChatHistoryAfterConfirmation() {
        coroutineScope.launch {
            val chatName = displayName.first() ?: return@launch
            val choice = confirmClearChatHistoryNavigator.navigateToConfirmClearChatHistory(chatName).value
            when (choice) {
                // History is cleared only on an explicit true. A false or null answer leaves the
                // chat untouched.
                true -> clearChatHistoryExecutor.executeAsync {
                    requireSuccess(chatRepository.clearChatHistory(chatId))
                }

                null -> {}
                false -> null
            }.apply { }
        }
    }

    private fun editGroupName() {
        // The chat id is passed straight to the edit screen, and no result is read back here.
        editGroupNameNavigator.navigateToEditGroupName(chatId)
    }
}
