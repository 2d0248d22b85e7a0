/*
 * Turns the text typed into the add-friends modal into a list of section view models.
 * onSearchTermChanged writes into searchTerm, and a coroutine started in init debounces that term,
 * runs a user search on a dedicated executor, and publishes each response with its term.
 * searchFriendsPartition joins every response with the friends map to split the hits into existing
 * friends and other users. The friends and users sections read their halves through
 * FriendsPartitionFlow and UsersPartitionFlow. Every section shares the same searchTerm flow and
 * coroutine scope, and sections passes the assembled list through collapseSections.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import live.bunch.core.FeatureFlags
import live.bunch.core.OsContext
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.FriendProspect
import live.bunch.model.SearchRequestType
import live.bunch.model.SearchResponse
import live.bunch.model.UserProfile
import live.bunch.model.friend.FriendDetails
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.contacts.ContactsRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.search.SearchRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.friends.ShareFBMessengerViewModel
import live.bunch.viewmodel.friends.ShareFacebookViewModel
import live.bunch.viewmodel.friends.ShareSMSViewModel
import live.bunch.viewmodel.friends.ShareSnapchatViewModel
import live.bunch.viewmodel.friends.ShareWhatsappViewModel
import live.bunch.viewmodel.friends.add_friends.sections.ContactsOnBunchSectionViewModelImpl
import live.bunch.viewmodel.friends.add_friends.sections.FindFriendsFromContactsSectionViewModelImpl
import live.bunch.viewmodel.friends.add_friends.sections.FriendsSectionViewModelImpl
import live.bunch.viewmodel.friends.add_friends.sections.InviteContactsPermissionRequiredSectionViewModelImpl
import live.bunch.viewmodel.friends.add_friends.sections.InviteContactsSectionViewModelImpl
import live.bunch.viewmodel.friends.add_friends.sections.NoResultsSectionViewModelImpl
import live.bunch.viewmodel.friends.add_friends.sections.ShareProfileSectionViewModelImpl
import live.bunch.viewmodel.friends.add_friends.sections.SuggestedFriendsSectionViewModelImpl
import live.bunch.viewmodel.friends.add_friends.sections.UsersOnBunchSectionViewModelImpl
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.lists.collapseSections
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.profile.ShareSheetAddFriendViewModel
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel

import org.koin.core.scope.Scope

class AddFriendsModalViewModelImpl(
  private val contactsRepository: ContactsRepository,
  private val permissionsManager: PermissionsManager,
  private val userProfileRepository: UserProfileRepository,
  private val partyRepository: PartyRepository,
  private val gamesRepository: GamesRepository,
  private val searchRepository: SearchRepository,
  private val friendsRepository: FriendsRepository,
  private val spaceRepository: SpaceRepository,
  private val chatRepository: ChatRepository,
  private val timestampProvider: TimestampProvider,
  private val hapticFeedbackProducer: HapticFeedbackProducer,
  private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator,
  private val userProfileNavigator: UserProfileViewModel.Navigator,
  private val contactsPermissionRequiredNavigator: ContactsPermissionRequiredViewModel.Navigator,
  private val accountRepository: AccountRepository,
  private val thirdPartyAppsRepository: ThirdPartyAppsRepository,
  private val deepLinkRepository: DeepLinkRepository,
  private val blockRepository: BlockRepository,
  private val profileViewModelHelper: ProfileViewModelHelper,
  private val shareSheetNavigator: ShareSheetAddFriendViewModel.Navigator,
  private val shareFacebookNavigator: ShareFacebookViewModel.Navigator,
  private val shareFBMessengerNavigator: ShareFBMessengerViewModel.Navigator,
  private val shareSnapchatNavigator: ShareSnapchatViewModel.Navigator,
  private val shareSMSNavigator: ShareSMSViewModel.Navigator,
  private val shareWhatsappNavigator: ShareWhatsappViewModel.Navigator,
  private val chatNavigator: DirectChatViewModel.Navigator,
  private val clipboardRepository: ClipboardRepository,
  private val asyncExecutorProvider: AsyncExecutorProvider,
  private val spaceInstanceInviter: SpaceInstanceInviter,
  private val spaceInstanceJoiner: SpaceInstanceJoiner,
  private val userPresenceHelper: UserPresenceHelper,
  private val osContext: OsContext,
  private val featureFlags: FeatureFlags,
  private val coroutineScope: CoroutineScope,
  private val scope: Scope,
  private val waveViewModelHelper: WaveViewModelHelper
) : AddFriendsModalViewModel {
  // Null means there are no results to show, either because the term is blank or because no search
  // has finished yet.
  internal val searchResponse = MutableStateFlow<SearchResponse?>(null)
  // Starts empty, and every section receives this same flow, so they all react to one typed value.
  override val searchTerm = MutableStateFlow("")
  // Holds the term that produced the current searchResponse and changes only together with a
  // response. It therefore lags searchTerm while a search runs, and it keeps its old value when
  // the term goes blank.
  internal val lastSearchResultsSearchTerm = MutableStateFlow("")
  private val searchExecutor =
    asyncExecutorProvider.newExecutor("search", fallbackToDefaultErrorHandler())
  private val matchedFriends: Flow<List<FriendProspect>?> = friendsRepository.friendProspects

  // Created lazily on the first read of sections. shareIn with replay 1 lets the friends and users
  // wrappers share one upstream combine, and a later subscriber gets the latest partition at once.
  // WhileSubscribed stops the combine when neither wrapper is collecting.
  private val searchFriendsPartition by lazy {
    // Recomputes when either a new response or a changed friends map arrives, so a user who
    // becomes a friend moves between the halves without a new search.
    combine(searchResponse, friendsRepository.friends) { response, friends ->
      if (response == null) {
        // A null partition reaches both wrappers, which emit it as an empty list.
        return@combine null
      } else {
        // Search hits split into existing friends and other users
        val matchedFriends = mutableListOf<FriendDetails>()
        val usersOnTheBunch = mutableListOf<UserProfile>()
        for (profile in response.userProfiles) {
          // The friends map is keyed by profile id, and a hit found there is shown using the map's
          // FriendDetails rather than the search profile.
          val details = friends[profile.id]
          if (details != null) {
            matchedFriends.add(details)
          } else {
            usersOnTheBunch.add(profile)
          }
        }
        // Both halves keep search order and are capped. For example, 5 friend hits and 12 other
        // hits become the first 3 friends and the first 10 others, and the rest are dropped.
        return@combine SearchFriendsPartition(matchedFriends.take(3), usersOnTheBunch.take(10))
      }
    }.shareIn(
      scope = coroutineScope,
      started = SharingStarted.WhileSubscribed(),
      replay = 1
    )
  }

  // Kept as one instance because sections builds a new list on every read, and
  // NoResultsSectionViewModelImpl must observe the isVisible of the same invite section that
  // appears in that list.
  private val inviteContactsSection by lazy {
    InviteContactsSectionViewModelImpl(
      searchTerm,
      accountRepository,
      userProfileRepository,
      deepLinkRepository,
      contactsRepository,
      asyncExecutorProvider,
      shareSMSNavigator,
      timestampProvider,
      coroutineScope,
      hapticFeedbackProducer
    )
  }

  init {
    // setupSearch collects a StateFlow, which never completes, so it only ends when coroutineScope
    // is cancelled. It has to run in its own coroutine rather than inline in init.
    coroutineScope.launch {
      setupSearch()
    }
  }

  private suspend fun setupSearch() {
    // Only a term that stays unchanged for 200 ms is searched. For example, typing "a", "ab" and
    // "abc" less than 200 ms apart runs one search, for "abc". Because StateFlow also skips equal
    // values, retyping the same term does not search again.
    searchTerm.debounce(200L).collect { term ->
      if (term.isBlank()) {
        searchResponse.emit(null)
      } else {
        // Searches for successive terms may be in flight at the same time, which is why the
        // currency check below is needed.
        searchExecutor.executeAsync {
          val response = searchRepository.search(term, SearchRequestType.USER).requireSuccess()
          // Emits the term before the response so that any reader of searchResponse already sees
          // the matching term.
          // A response for a term that is no longer current is dropped.
          if (term == searchTerm.value) {
            lastSearchResultsSearchTerm.emit(term)
            searchResponse.emit(response.result)
          }
        }
      }
    }
  }

  // Each read constructs new section objects. Only inviteContactsSection and the shared partition
  // flow are reused across reads, so repeated reads return mostly different instances.
  override val sections
    get() = listOf<AddFriendsModalViewModel.AddFriendSectionViewModel>(
      ShareProfileSectionViewModelImpl(
        searchTerm,
        accountRepository,
        userProfileRepository,
        thirdPartyAppsRepository,
        deepLinkRepository,
        shareSheetNavigator,
        shareFacebookNavigator,
        shareFBMessengerNavigator,
        shareSnapchatNavigator,
        shareSMSNavigator,
        shareWhatsappNavigator,
        clipboardRepository,
        osContext,
        coroutineScope,
        asyncExecutorProvider
      ),
      FindFriendsFromContactsSectionViewModelImpl(searchTerm, scope),
      ContactsOnBunchSectionViewModelImpl(
        searchTerm,
        friendsRepository,
        profileViewModelHelper,
        asyncExecutorProvider
      ),
      SuggestedFriendsSectionViewModelImpl(
        searchTerm,
        userProfileRepository,
        friendsRepository,
        profileViewModelHelper,
        userProfileNavigator,
        coroutineScope,
        asyncExecutorProvider,
        hapticFeedbackProducer
      ),
      InviteContactsPermissionRequiredSectionViewModelImpl(
        searchTerm,
        permissionsManager,
        contactsPermissionRequiredNavigator,
        coroutineScope
      ),
      FriendsSectionViewModelImpl(
        FriendsPartitionFlow(searchFriendsPartition),
        partyRepository,
        gamesRepository,
        friendsRepository,
        userProfileRepository,
        spaceRepository,
        accountRepository,
        chatRepository,
        timestampProvider,
        profileViewModelHelper,
        hapticFeedbackProducer,
        asyncExecutorProvider,
        userProfileNavigator,
        chatNavigator,
        spaceInstanceInviter,
        spaceInstanceJoiner,
        userPresenceHelper,
        featureFlags,
        coroutineScope,
        waveViewModelHelper
      ),
      inviteContactsSection,
      UsersOnBunchSectionViewModelImpl(
        UsersPartitionFlow(searchFriendsPartition),
        friendsRepository,
        userProfileNavigator,
        asyncExecutorProvider,
        profileViewModelHelper,
        hapticFeedbackProducer,
        blockRepository,
        coroutineScope
      ),
      NoResultsSectionViewModelImpl(
        inviteContactsSection.isVisible,
        searchResponse,
        lastSearchResultsSearchTerm,
        addFriendsModalNavigator
      )
    ).collapseSections()

  // tryEmit on a MutableStateFlow always succeeds and does not suspend, so this can be called from
  // plain UI callbacks. The search itself starts only after the debounce in setupSearch.
  override fun onSearchTermChanged(searchTerm: String) {
    this.searchTerm.tryEmit(searchTerm)
  }

  // Holds the capped friend and non-friend halves of one search response, with both halves
  // defaulting to empty.
  internal data class SearchFriendsPartition(
    val friends: List<FriendDetails> = emptyList(),
    val usersOnBunch: List<UserProfile> = emptyList()
  )
}
