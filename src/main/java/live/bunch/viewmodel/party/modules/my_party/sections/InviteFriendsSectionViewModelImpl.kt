/*
 * Builds the invite-friends section of the party module as a stream of item view models. The items
 * flow merges the offline friend list with the full friend list, sorts offline friends by
 * last-seen time and wraps each one in a friend item, with a share-party item always first. The
 * private factory methods pass the constructor's repositories, navigators and helpers into each
 * item they create. Visibility combines the search term and searching flag with the items flow, so
 * the section shows only while no search is active.
 */
package live.bunch.viewmodel.party.modules.my_party.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn

import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.Timestamp
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel
import live.bunch.viewmodel.party.modules.my_party.items.FriendItemViewModelImpl
import live.bunch.viewmodel.party.modules.my_party.items.InviteFriendsPartyItemViewModelImpl
import live.bunch.viewmodel.party.modules.my_party.items.SharePartyItemViewModelImpl
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel

/**
 * The constructor only stores dependencies; nothing is collected until items or isVisible is
 * collected, and the shared items flow then runs in the given scope.
 */
class InviteFriendsSectionViewModelImpl(
    private val searchTerm: Flow<String>,
    private val isSearching: Flow<Boolean>,
    private val offlineFriends: Flow<List<FriendDetails>>,
    private val partyRepository: PartyRepository,
    private val spaceRepository: SpaceRepository,
    private val gamesRepository: GamesRepository,
    private val friendsRepository: FriendsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val clipboardRepository: ClipboardRepository,
    private val accountRepository: AccountRepository,
    private val chatRepository: ChatRepository,
    private val timestampProvider: TimestampProvider,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator,
    private val shareSheetSpaceLinkNavigator: ShareSheetSpaceLinkViewModel.Navigator,
    private val chatNavigator: DirectChatViewModel.Navigator,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val spaceInstanceInviter: SpaceInstanceInviter,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val joinActionTypeHelper: JoinActionTypeHelper,
    private val userPresenceHelper: UserPresenceHelper,
    private val featureFlags: FeatureFlags,
    private val scope: CoroutineScope,
    private val waveViewModelHelper: WaveViewModelHelper,
) : MyPartyModuleViewModel.InviteFriendsSectionViewModel,
    CollapsableListSectionViewModel<MyPartyModuleViewModel.MyPartyItemViewModel> {
    // A constant key, so this section keeps the same identity when lists of sections are diffed.
    override val diffableKey = DiffableKey("inviteFriendsSection")

    // Built lazily so each section has one shared flow. WhileSubscribed keeps the upstream combine
    // running only while something collects, and a replay of 1 gives the latest list at once to a
    // new collector, such as isVisible collecting alongside the list view.
    override val items: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>> by lazy {
        // combine emits only after both flows have emitted once, then again whenever either
        // changes, and each emission builds new item view model instances rather than reusing
        // earlier ones.
        offlineFriends.combine(friendsRepository.friends) { newOfflineFriends, friends ->
            // Most recently seen offline friends come first
            val friendItems = newOfflineFriends.sortedByDescending {
                (it.presenceStatus.status as? AccountPresenceStatus.Status.Offline)?.lastSeen
                    ?: Timestamp(0L)
            }.map { createFriendItemViewModel(it) }
            // For the sort above, offline friends seen at 300 and 100, plus one whose status is
            // not Offline, come out as 300, then 100, then the other, because a missing lastSeen
            // counts as Timestamp(0); ties keep their input order. The share item heads every
            // list, so a list is never empty.
            listOf(createSharePartyItemViewModel()) +
                (friends.isEmpty()).let {
                    // When the full friend list is empty, the invite item replaces the friend
                    // items, even if offlineFriends has entries.
                    if (it) {
                        listOf(createInviteFriendsPartyItemViewModel())
                    } else {
                        friendItems
                    }
                }
        }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)
    }

    // The share item gets only the space, games, link, clipboard and share-sheet dependencies,
    // none of the friend-related ones.
    private fun createSharePartyItemViewModel(): MyPartyModuleViewModel.SharePartyItemViewModel {
        return SharePartyItemViewModelImpl(
            spaceRepository = spaceRepository,
            gamesRepository = gamesRepository,
            deepLinkRepository = deepLinkRepository,
            clipboardRepository = clipboardRepository,
            shareSheetSpaceLinkNavigator = shareSheetSpaceLinkNavigator,
            timestampProvider = timestampProvider,
            asyncExecutorProvider = asyncExecutorProvider,
        )
    }

    // This item receives only the add-friends modal navigator.
    private fun createInviteFriendsPartyItemViewModel(): MyPartyModuleViewModel.InviteFriendsPartyItemViewModel {
        return InviteFriendsPartyItemViewModelImpl(addFriendsModalNavigator)
    }

    // Called once per offline friend on each items emission; every friend item gets the same
    // shared dependencies plus its own FriendDetails.
    private fun createFriendItemViewModel(friendDetails: FriendDetails): MyPartyModuleViewModel.FriendItemViewModel {
        return FriendItemViewModelImpl(
            friendDetails = friendDetails,
            partyRepository = partyRepository,
            gamesRepository = gamesRepository,
            friendsRepository = friendsRepository,
            userProfileRepository = userProfileRepository,
            spaceRepository = spaceRepository,
            accountRepository = accountRepository,
            chatRepository = chatRepository,
            timestampProvider = timestampProvider,
            profileViewModelHelper = profileViewModelHelper,
            hapticFeedbackProducer = hapticFeedbackProducer,
            userProfileNavigator = userProfileNavigator,
            chatNavigator = chatNavigator,
            spaceInstanceInviter = spaceInstanceInviter,
            spaceInstanceJoiner = spaceInstanceJoiner,
            joinActionTypeHelper = joinActionTypeHelper,
            userPresenceHelper = userPresenceHelper,
            asyncExecutorProvider = asyncExecutorProvider,
            featureFlags = featureFlags,
            waveViewModelHelper = waveViewModelHelper,
        )
    }

    // A getter, so each access builds a fresh combine flow, which emits nothing until all three
    // sources have emitted. Because every items list holds the share item, items.isNotEmpty() is
    // true on each emission, and visibility follows the blank search term and the not-searching
    // flag.
    override val isVisible: Flow<Boolean>
        get() = combine(searchTerm, isSearching, items) { search, searching, items ->
            search.isBlank() && !searching && items.isNotEmpty()
        }
}
