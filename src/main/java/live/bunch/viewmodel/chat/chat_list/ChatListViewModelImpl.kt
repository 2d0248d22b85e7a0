/*
 * Backs the chat list screen. It picks which section to show from the repository's channels and
 * the current search term. It also starts new chats through a friend-picker modal: picking one
 * account opens a direct chat, while picking several creates a group chat through an executor. If
 * group creation fails, the executor's error handler can retry it with the stored selection.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatId
import live.bunch.network.requireSuccess
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.dialogs.errors.CreateGroupChatFailedRetryErrorViewModel
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ChatListViewModelImpl(
    private val openGroupCreation: Boolean,
    override val scope: Scope
) : ChatListViewModel, KoinScopeComponent {
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val chatRepository: ChatRepository by inject()
    private val createChatNavigator: StartChatModalViewModel.Navigator by inject()
    private val directChatNavigator: DirectChatViewModel.Navigator by inject()
    private val groupChatNavigator: GroupChatViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val friendsRepository: FriendsRepository by inject()
    private val featureFlags: FeatureFlags by inject()
    private val retryErrorNavigator: CreateGroupChatFailedRetryErrorViewModel.Navigator by inject()
    /**
     * Holds the last selection of several accounts so the error handler can retry it. It is
     * cleared when a single account is picked or a retry is declined.
     */
    private var groupCreateIds: List<AccountId>? = null

    // On failure, offer a retry of the group creation with the last selected accounts
    private val createChatExecutor = asyncExecutorProvider.newExecutor(
        label = "Create Group Chat",
        errorHandler = SimpleErrorHandler { throwable ->
            val response = retryErrorNavigator.navigateToCreateGroupFailedRetryError()
            // A retry happens only when the dialog result is true and a selection is still stored.
            // Any other result drops the selection.
            if (response.value == true && groupCreateIds != null) {
                createGroup(groupCreateIds!!)
            } else {
                groupCreateIds = null
            }
            true
        }
    )

    /**
     * The section view models are lazy, so each is built only when the sections flow first selects
     * it.
     */
    private val allChats by lazy {
        AllChatsSectionViewModelImpl(scope)
    }
    private val searchChats by lazy {
        // Because this is lazy, it runs after construction, when searchTerm below is already set.
        // The section receives the same flow this class updates.
        SearchChatsSectionViewModelImpl(searchTerm, scope)
    }
    private val inviteFriends by lazy {
        InviteFriendsSectionViewModelImpl(scope)
    }
    override val searchTerm = MutableStateFlow("")

    init {
        coroutineScope.launch {
            // When the screen is opened for group creation, the picker opens straight after
            // construction.
            if (openGroupCreation) {
                createGroup()
            }
        }
    }

    /**
     * Each read of this getter builds a new combined flow, but the section instances are shared.
     */
    override val sections: Flow<List<ChatListViewModel.ChatListSectionViewModel>>
        get() = combine(
            chatRepository.channels,
            searchTerm
        ) { channels, term ->
            when {
                // A search term takes priority over an empty channel list. For example, "an" with
                // no channels still shows search, while "  " is blank and falls through.
                term.isNotBlank() -> listOf(searchChats)
                channels.isEmpty() -> listOf(inviteFriends)
                else -> listOf(allChats)
            }
        }

    override fun onSearchTermChanged(searchTerm: String) {
        this@ChatListViewModelImpl.searchTerm.value = searchTerm
    }
    /**
     * The create-chat control shows only while the friends list is non-empty.
     */
    override val isCreateChatVisible get() = friendsRepository.friends.map { it.isNotEmpty() }
    override fun onNewChatTapped() = createGroup()

    private fun createGroup() {
        coroutineScope.launch {
            // A null result, with nothing selected, does nothing.
            createChatNavigator.navigateToStartChatModal().value?.let {
                // A single pick opens a direct chat with that account instead of creating a group.
                if (it.size == 1) {
                    groupCreateIds = null
                    directChatNavigator.navigateToDirectChat(ChatId.Direct(it.first()))
                    return@launch
                }
                groupCreateIds = it
                createGroup(it)
            }
        }
    }

    private suspend fun createGroup(accounts: List<AccountId>) {
        createChatExecutor.executeAsync {
            // Errors raised in this block reach createChatExecutor's error handler, which offers
            // the retry.
            val response = requireSuccess(chatRepository.createGroup(accounts))
            groupChatNavigator.navigateToGroupChat(ChatId.Group(response.result.id))
        }
    }
}
