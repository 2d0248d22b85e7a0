/*
 * Drives the friends-and-chats tab: it gathers the section view models into one collapsed list,
 * passes search focus and search term changes on, and turns create-chat requests into a direct or
 * group chat. The all-chats section is handed onCreateChat, and the collector started in init
 * answers each emission by calling createNewChat. That method opens the start-chat modal, then
 * either navigates to a direct chat or creates a group through createChatExecutor. If group
 * creation fails, that executor's error handler can retry using the ids kept in groupCreateIds.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatId
import live.bunch.network.requireSuccess
import live.bunch.repository.chat.ChatRepository
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.dialogs.errors.CreateGroupChatFailedRetryErrorViewModel
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModel
import live.bunch.viewmodel.lists.collapseSections
import live.bunch.viewmodel.main_navigation.MainNavigationTab
import live.bunch.viewmodel.party.TopBarViewModelImpl
import live.bunch.viewmodel.search.UserSearchViewModelHelper

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class FriendsAndChatListViewModelImpl(
    override val scope: Scope
) : FriendsAndChatListViewModel, MainNavigationTab, KoinScopeComponent {

    private val coroutineScope: CoroutineScope by inject()
    private val chatRepository: ChatRepository by inject()
    private val createChatNavigator: StartChatModalViewModel.Navigator by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val directChatNavigator: DirectChatViewModel.Navigator by inject()
    private val groupChatNavigator: GroupChatViewModel.Navigator by inject()
    private val retryErrorNavigator: CreateGroupChatFailedRetryErrorViewModel.Navigator by inject()
    private val userSearchViewModelHelper: UserSearchViewModelHelper by inject()

    override val topBar: TopBarViewModelImpl by lazy { TopBarViewModelImpl(scope) }
    /**
     * The one-slot buffer holds one request while the collector is still busy, so a non-suspending
     * emit is not turned away.
     */
    private var onCreateChat = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Ids of the last group attempt, kept so the retry path can reuse them; cleared after a direct
     * chat or a declined retry.
     */
    private var groupCreateIds: List<AccountId>? = null

    init {
        // Each emission starts createNewChat, which launches its own coroutine, so the collector
        // is soon free for the next request.
        coroutineScope.launch {
            onCreateChat.collect {
                createNewChat()
            }
        }
    }

    // On failure, offers a retry of the last group creation
    private val createChatExecutor: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor(
        "Create Group Chat",
        SimpleErrorHandler {
            // Waits for the user's answer on the retry dialog; a null or false answer counts as
            // declining.
            val retry = retryErrorNavigator.navigateToCreateGroupFailedRetryError().value

            // Example: if creation with ids [a, b] fails and the user picks retry, createGroup
            // runs again with [a, b], and the same handler covers that attempt too.
            if (retry == true && groupCreateIds != null) {
                createGroup(groupCreateIds!!)
            } else {
                groupCreateIds = null
            }

            // The handler returns true whatever the user chose.
            true
        },
    )

    /**
     * Builds a new list on each read from the same lazily created section objects, and passes them
     * to collapseSections in this order.
     */
    override val sections

        get() = listOfNotNull<FriendsAndChatListViewModel.SectionViewModel>(
            allChats,
            grantContactsPermissionSectionViewModel,
            searchFriends,
            searchChats,
            // No add-contacts or suggested-friends section: no RPC invites local contacts or gives mutual-friend prospects.
            inviteFromOtherApps,
            friendRequests,
            noResults,
        ).collapseSections()

    override fun onTabLeft() {
    }

    override fun onTabViewed() {
    }

    // region NoResultsSection
    private val noResults: NoResultsSectionViewModelImpl by lazy {
        NoResultsSectionViewModelImpl(scope)
    }
    // endregion

    // region AllChats
    private val allChats: AllChatsSectionViewModelImpl by lazy {
        // Only this section gets onCreateChat, so create-chat requests come from it.
        AllChatsSectionViewModelImpl(scope, searchTerm, onCreateChat)
    }
    // endregion

    // region FriendRequestsSection
    private val friendRequests: FriendRequestsSectionViewModelImpl by lazy {
        FriendRequestsSectionViewModelImpl(scope, searchTerm)
    }
    // endregion

    // region GrantContactsPermission
    private val grantContactsPermissionSectionViewModel: GrantContactsPermissionSectionViewModelImpl by lazy {
        GrantContactsPermissionSectionViewModelImpl(scope, searchTerm)
    }
    // endregion

    // region InviteFromOtherApps
    private val inviteFromOtherApps: InviteFromOtherAppsSectionViewModelImpl by lazy {
        InviteFromOtherAppsSectionViewModelImpl(scope, searchTerm)
    }
    // endregion

    // region SearchFriends
    private val searchFriends: SearchFriendsSectionViewModelImpl by lazy {
        SearchFriendsSectionViewModelImpl(scope)
    }
    // endregion

    // region SearchChats
    private val searchChats: SearchChatsSectionViewModelImpl by lazy {
        SearchChatsSectionViewModelImpl(scope)
    }
    // endregion

    // region isSearchFocused
    private val isSearchFocusedFlow = MutableStateFlow(false)
    override val isSearchFocused: MutableStateFlow<Boolean>
        get() = isSearchFocusedFlow

    override fun onSearchFocusChanged(isFocused: Boolean) {
        // Writes to the backing isSearchFocusedFlow, so anyone collecting isSearchFocused sees the
        // change.
        isSearchFocused.value = isFocused
    }
    // endregion

    // region searchTerm
    override val searchTerm: Flow<String> by lazy {
        // Created once, so every section given searchTerm shares the helper's flow, and
        // onSearchTermChanged feeds them all.
        userSearchViewModelHelper.searchTerm
    }

    override fun onSearchTermChanged(searchTerm: String) {
        userSearchViewModelHelper.setSearchTerm(searchTerm)
    }
    // endregion

    private fun createNewChat() {
        coroutineScope.launch {
            // Suspends until the modal closes; null means it was dismissed and nothing happens.
            val listOfAddressBookIds = createChatNavigator.navigateToStartChatModal().value

            if (listOfAddressBookIds != null) {
                // Example: [a] opens a direct chat with a, while [a, b, c] creates a group; an
                // empty list also takes the group branch.
                if (listOfAddressBookIds.size == 1) {
                    groupCreateIds = null
                    directChatNavigator.navigateToDirectChat(ChatId.Direct(listOfAddressBookIds.first()))
                } else {
                    // Stored before the attempt so a failure handled by createChatExecutor can
                    // retry with these ids.
                    groupCreateIds = listOfAddressBookIds
                    createGroup(listOfAddressBookIds)
                }
            }
        }
    }

    private suspend fun createGroup(listOfAddressBookIds: List<AccountId>) {
        createChatExecutor.executeAsync {
            val createGroupResult = chatRepository.createGroup(listOfAddressBookIds)
            val createGroupResponse = requireSuccess(createGroupResult)
            // Runs only after requireSuccess has given back the response, and opens the new group
            // by the id it carries.
            groupChatNavigator.navigateToGroupChat(ChatId.Group(createGroupResponse.result.id))
        }
    }
}
