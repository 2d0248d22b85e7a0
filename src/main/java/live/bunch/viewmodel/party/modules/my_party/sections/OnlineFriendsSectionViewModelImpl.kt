/*
 * Builds the item list for a collapsable "online friends" section and decides when that section is
 * shown. Three sources feed it. Active parties are ranked and turned into party items. Online
 * friends who are not in a party, and "still around" friends, are each sorted and turned into
 * friend items. `items` joins the three lists in that fixed order, and `isVisible` combines it
 * with the search state. Every upstream emission builds brand-new item view models, because no
 * instance is cached or reused.
 */
package live.bunch.viewmodel.party.modules.my_party.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.PartyId
import live.bunch.model.Timestamp
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.MyPartyModuleViewModel.MyPartyItemViewModel
import live.bunch.viewmodel.party.MyPartyModuleViewModel.OnlineFriendsSectionViewModel
import live.bunch.viewmodel.party.MyPartyModuleViewModel.PartyItemViewModel
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.party.modules.my_party.items.FriendItemViewModelImpl
import live.bunch.viewmodel.party.modules.my_party.items.PartyItemViewModelImpl
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel

/**
 * The five leading flow parameters are read only while the properties below are built, so they are
 * not stored. The remaining dependencies are stored so the two factory methods can pass them on to
 * each item.
 */
class OnlineFriendsSectionViewModelImpl(
    searchTerm: Flow<String>,
    isSearching: Flow<Boolean>,
    activeParties: Flow<Set<PartyId>>,
    onlineFriendsNotInParty: Flow<List<FriendDetails>>,
    stillAroundFriends: Flow<List<FriendDetails>>,
    private val accountRepository: AccountRepository,
    private val partyRepository: PartyRepository,
    private val gamesRepository: GamesRepository,
    private val friendsRepository: FriendsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val spaceRepository: SpaceRepository,
    private val chatRepository: ChatRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val timestampProvider: TimestampProvider,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val partyModalNavigator: PartyModalViewModel.Navigator,
    private val chatNavigator: DirectChatViewModel.Navigator,
    private val spaceInstanceInviter: SpaceInstanceInviter,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val scope: CoroutineScope,
    private val joinActionTypeHelper: JoinActionTypeHelper,
    private val userPresenceHelper: UserPresenceHelper,
    private val featureFlags: FeatureFlags,
    private val waveViewModelHelper: WaveViewModelHelper,
) : OnlineFriendsSectionViewModel,
    CollapsableListSectionViewModel<MyPartyItemViewModel> {
    // A constant key, so the list diffing treats this section as the same section across
    // emissions.
    override val diffableKey = DiffableKey("onlineFriendsSection")

    // `flatMapLatest` cancels the previous inner combine whenever the current space or the set of
    // active party ids changes. For example, going from {A, B} to {A} drops the old two-flow
    // combine and starts a one-flow combine.
    private val partyItems: Flow<List<PartyItemViewModel>> =
        combine(spaceRepository.currentSpace, activeParties, ::Pair)
            .flatMapLatest { (currentSpace, partyIds) ->
                val partyDetailsFlows = partyIds.map(partyRepository::partyDetails)
                // `combine` over an empty list of flows completes without emitting. Without this
                // branch, `items` would never emit once there are no active parties.
                if (partyDetailsFlows.isEmpty()) {
                    flowOf(emptyList())
                } else {
                    // The inner combine emits only after every party's details flow has emitted at
                    // least once. After that, it re-emits whenever any one of them changes.
                    combine(partyDetailsFlows) { details ->
                        // Parties are ranked relative to the current space's breakout party, if any
                        rankParties(currentSpace?.breakoutParty?.partyDetails, details).map {
                            // Only the id is passed, so each party item is expected to load its
                            // own data from the repositories. A fresh instance is made on every
                            // emission.
                            createPartyItemViewModel(it.id)
                        }
                    }
                }
            }

    // Friends are sorted so that the largest `friendshipStartTimestamp.duration` comes first. For
    // example, durations 300 and 100 give the order 300, 100. The sort is stable, so ties keep
    // their input order.
    private val friendItems: Flow<List<FriendItemViewModelImpl>> =
        onlineFriendsNotInParty
            .map { list ->
                list.sortedByDescending { it.friendshipStartTimestamp.duration }
                    .map { createFriendItemViewModel(it) }
            }

    // Friends whose status is `Offline` are sorted by `lastSeen`, latest first. Any other status
    // falls back to `Timestamp(0L)`, so those friends sort after offline friends with a later
    // `lastSeen`.
    private val stillAroundFriendItems: Flow<List<FriendItemViewModelImpl>> =
        stillAroundFriends
            .map { list ->
                list
                    .sortedWith(compareByDescending {
                        (it.presenceStatus.status as? AccountPresenceStatus.Status.Offline)?.lastSeen
                            ?: Timestamp(0L)
                    })
                    .map { createFriendItemViewModel(it) }
            }

    // This emits only after all three lists have emitted once. Each later change in any of them
    // rebuilds the whole concatenated list, always with parties first, then online friends, then
    // still-around friends.
    override val items: Flow<List<MyPartyItemViewModel>> =
        combine(
            partyItems,
            friendItems,
            stillAroundFriendItems
        ) { parties, friends, stillAroundFriends -> parties + friends + stillAroundFriends }

    // The section is shown only when the search term is blank, no search is active, and there is
    // at least one item. For example, a term of "  " counts as blank, so it does not hide the
    // section.
    override val isVisible: Flow<Boolean> =
        combine(searchTerm, isSearching, items) { search, searching, items ->
            search.isBlank() && !searching && items.isNotEmpty()
        }

    // This makes a new party item on every call, with no caching. The item receives the shared
    // navigators, repositories and coroutine scope along with the id.
    private fun createPartyItemViewModel(partyId: PartyId): PartyItemViewModel =
        PartyItemViewModelImpl(
            accountRepository = accountRepository,
            gamesRepository = gamesRepository,
            partyRepository = partyRepository,
            friendsRepository = friendsRepository,
            userProfileRepository = userProfileRepository,
            profileViewModelHelper = profileViewModelHelper,
            asyncExecutorProvider = asyncExecutorProvider,
            hapticFeedbackProducer = hapticFeedbackProducer,
            userProfileNavigator = userProfileNavigator,
            partyModalNavigator = partyModalNavigator,
            chatNavigator = chatNavigator,
            spaceRepository = spaceRepository,
            spaceInstanceJoiner = spaceInstanceJoiner,
            partyId = partyId,
            scope = scope,
            joinActionTypeHelper = joinActionTypeHelper,
            featureFlags = featureFlags,
        )

    // The item is built around this one `FriendDetails` snapshot. Updated friend data therefore
    // reaches the UI as a new item from the mapping above, not as a change to an existing item.
    private fun createFriendItemViewModel(friendDetails: FriendDetails): FriendItemViewModelImpl =
        FriendItemViewModelImpl(
            friendDetails = friendDetails,
            partyRepository = partyRepository,
            gamesRepository = gamesRepository,
            friendsRepository = friendsRepository,
            userProfileRepository = userProfileRepository,
            spaceRepository = spaceRepository,
            accountRepository = accountRepository,
            chatRepository = chatRepository,
            profileViewModelHelper = profileViewModelHelper,
            timestampProvider = timestampProvider,
            userPresenceHelper = userPresenceHelper,
            hapticFeedbackProducer = hapticFeedbackProducer,
            userProfileNavigator = userProfileNavigator,
            chatNavigator = chatNavigator,
            spaceInstanceInviter = spaceInstanceInviter,
            spaceInstanceJoiner = spaceInstanceJoiner,
            asyncExecutorProvider = asyncExecutorProvider,
            joinActionTypeHelper = joinActionTypeHelper,
            featureFlags = featureFlags,
            waveViewModelHelper = waveViewModelHelper,
        )
}
