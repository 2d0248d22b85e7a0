/*
 * Builds the state of the invite-friends modal. It turns the current space, the friend map and, in
 * a club space, the club's member set into one shared list of invitable friend items, each joined
 * with that friend's profile and party details. The sections getter feeds that list, the search
 * term and the search-focus flag into four section view models and returns their collapsed flow.
 * Search input arrives through onSearchTermChanged and onSearchFocusChanged, which write into the
 * state flows the sections read. The game icon and title follow the game selected in the current
 * space's breakout party.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.platform.TimestampProvider
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.invite_friends.sections.NoResultsSectionViewModelImpl
import live.bunch.viewmodel.friends.invite_friends.sections.SearchResultsSectionViewModelImpl
import live.bunch.viewmodel.friends.invite_friends.sections.ShareSectionViewModelImpl
import live.bunch.viewmodel.friends.invite_friends.sections.ZeroStateSectionViewModelImpl
import live.bunch.viewmodel.lists.collapseSections
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class InviteFriendsModalViewModelImpl(
  private val partyRepository: PartyRepository,
  private val spaceRepository: SpaceRepository,
  private val gamesRepository: GamesRepository,
  private val friendsRepository: FriendsRepository,
  private val userProfileRepository: UserProfileRepository,
  private val deepLinkRepository: DeepLinkRepository,
  private val clipboardRepository: ClipboardRepository,
  private val chatRepository: ChatRepository,
  private val clubsRepository: ClubsRepository,
  private val userProfileNavigator: UserProfileViewModel.Navigator,
  private val shareSheetSpaceLinkNavigator: ShareSheetSpaceLinkViewModel.Navigator,
  private val addFriendsNavigator: AddFriendsModalViewModel.Navigator,
  private val timestampProvider: TimestampProvider,
  private val profileViewModelHelper: ProfileViewModelHelper,
  private val userPresenceHelper: UserPresenceHelper,
  private val asyncExecutorProvider: AsyncExecutorProvider,
  private val scope: CoroutineScope,
  private val waveViewModelHelper: WaveViewModelHelper,
) : InviteFriendsModalViewModel {

  /**
   * Starts false and changes only through onSearchFocusChanged; only the zero-state section reads
   * it.
   */
  private val searchFocused = MutableStateFlow(false)

  /**
   * Starts as the empty string, so the search and no-results sections first see an empty term.
   */
  override val searchTerm = MutableStateFlow("")

  /**
   * Emits null when there is no current space, breakout party, party details, selected game or
   * game key. flatMapLatest drops the previous game's details flow whenever the space emits again.
   */
  private val gameDetails by lazy {
    spaceRepository.currentSpace
      .flatMapLatest { su -> su?.let { su.breakoutParty?.partyDetails?.selectedGame?.gameKey?.let { gamesRepository.gameDetails(it) } ?: flowOf(null) } ?: flowOf(null) }
  }

  /**
   * Being a getter, each read builds a new mapped flow over the same lazily created gameDetails.
   */
  override val gameIconUrl get() = gameDetails.map { it?.icon?.url }

  override val gameTitle get() = gameDetails.map { it?.title?.rawValue }

  /**
   * Emits the current club's members as a set, or an empty set when the space has no club id. The
   * set gives friendItems a fast membership test.
   */
  private val clubMembers by lazy {
      spaceRepository.currentSpace
          .flatMapLatest { su -> su?.spaceDetails?.clubId?.let { clubsRepository.clubMembers(it).map { it.map { it.member }.toSet() } } ?: flowOf(emptySet()) }
  }

  /**
   * combine emits nothing until the space, the friends and the club members have each emitted at
   * least once. After that, any change rebuilds the whole per-friend flow list.
   */
  private val friendItems by lazy {
    combine(spaceRepository.currentSpace, friendsRepository.friends, clubMembers) { s,f,c -> Triple(s,f,c) }
      .flatMapLatest { (space, friends, clubMembers) ->
        val partyDetails = space?.breakoutParty?.partyDetails
        // friends is a map, so only its values (the friend records) are filtered.
        val friendsWithPartyDetails = friends.values
          // Skip friends already in the current breakout party
          .filter {
            // With no breakout party, every friend passes. A friend who is not Online has a null
            // party id, which never equals the party id, so that friend is kept too.
            partyDetails?.let { ps ->
              (it.presenceStatus.status as? AccountPresenceStatus.Status.Online)?.partyPresence?.partyId != ps.id
            } ?: true
          }
          // In a club space, keep only club members who aren't in this space instance yet
          .let { found ->
            space?.spaceDetails?.clubId?.let { clubId ->
              found.filter { it.friendAccountId in clubMembers && (it.presenceStatus.status as? AccountPresenceStatus.Status.Online)?.spaceInstancePresence?.spaceInstanceId != space.spaceInstanceDetails.id }
            } ?: found
          }
          .takeIf { it.isNotEmpty() }
          ?.map {
            // Each friend whose Online presence has a party id gets a live party-details flow; the
            // others get a single null.
            val partyDetailsFlow = (it.presenceStatus.status as? AccountPresenceStatus.Status.Online)?.partyPresence?.partyId?.let { partyId -> partyRepository.partyDetails(partyId) } ?: flowOf(null)
            val userProfile = userProfileRepository.profile(it.friendAccountId)
            // A friend's item appears only after both the party flow and the profile flow have
            // emitted, so one slow profile holds back the whole combined list.
            combine(partyDetailsFlow, userProfile) { pd, u -> InternalFriendItem(it.friendAccountId, u, it.presenceStatus, pd, it.friendshipStartTimestamp) }
          }
        // takeIf turned an empty result into null, so this emits an empty list rather than
        // combining zero flows. shareIn with a replay of 1 shares one upstream among all
        // collectors and hands new subscribers the last list.
        friendsWithPartyDetails?.let { flows -> combine(flows) { it.toList() } } ?: flowOf(emptyList())
      }
      .shareIn(scope, SharingStarted.WhileSubscribed(), 1)
  }

  /**
   * Each read builds new section view models, so callers should keep the returned flow rather than
   * reading the property again.
   */
  override val sections: Flow<List<InviteFriendsModalViewModel.SectionViewModel>>
  get() {
    val searchResultsSectionViewModel = SearchResultsSectionViewModelImpl(
      searchableItems = friendItems,
      searchTerm = searchTerm,
      partyRepository = partyRepository,
      gamesRepository = gamesRepository,
      friendsRepository = friendsRepository,
      userProfileRepository = userProfileRepository,
      spaceRepository = spaceRepository,
      chatRepository = chatRepository,
      userProfileNavigator = userProfileNavigator,
      timestampProvider = timestampProvider,
      profileViewModelHelper = profileViewModelHelper,
      userPresenceHelper = userPresenceHelper,
      waveViewModelHelper = waveViewModelHelper,
      scope = scope,
    )

    val zeroStateSectionViewModel = ZeroStateSectionViewModelImpl(
      friendCount = friendItems.map { it.size },
      searchHasFocus = searchFocused,
      searchTerm = searchTerm,
      spaceRepository = spaceRepository,
      deepLinkRepository = deepLinkRepository,
      clipboardRepository = clipboardRepository,
      shareSheetSpaceLinkNavigator = shareSheetSpaceLinkNavigator,
      asyncExecutorProvider = asyncExecutorProvider,
    )

    // This section and the no-results section both count the search section's items, so they react
    // to the filtered results, not to the full friend list.
    val shareSectionViewModel = ShareSectionViewModelImpl(
      searchResultsCount = searchResultsSectionViewModel.items.map { it.size },
      spaceRepository = spaceRepository,
      deepLinkRepository = deepLinkRepository,
      clipboardRepository = clipboardRepository,
      shareSheetSpaceLinkNavigator = shareSheetSpaceLinkNavigator,
      asyncExecutorProvider = asyncExecutorProvider,
      timestampProvider = timestampProvider,
    )

    val noresultsSectionViewModel = NoResultsSectionViewModelImpl(
      searchResultsCount = searchResultsSectionViewModel.items.map { it.size },
      searchTerm = searchTerm,
      addFriendsNavigator = addFriendsNavigator,
    )

    // The sections are passed to collapseSections in this order: zero state, share, search
    // results, no results.
    return listOf(
      zeroStateSectionViewModel,
      shareSectionViewModel,
      searchResultsSectionViewModel,
      noresultsSectionViewModel
    ).collapseSections()
  }

  override fun onSearchTermChanged(searchTerm: String) {
    // tryEmit on a MutableStateFlow always succeeds. A term equal to the current one is conflated
    // and does not trigger a new search.
    this.searchTerm.tryEmit(searchTerm)
  }

  override fun onSearchFocusChanged(hasFocus: Boolean) {
    // Repeating the same focus value is conflated in the same way and emits nothing new.
    searchFocused.tryEmit(hasFocus)
  }
}
