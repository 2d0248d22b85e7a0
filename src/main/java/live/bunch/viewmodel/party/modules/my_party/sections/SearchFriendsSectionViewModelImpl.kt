/*
 * Shows the friend search results that match known friends as a section of friend item view
 * models. The items flow combines the friends map from FriendsRepository with the search helper's
 * friend results. It keeps only results found in that map and builds one item per match, choosing
 * the builder by the friend's presence. isVisible wraps items in IsNotEmptyFlow, so it is true
 * exactly when at least one match exists. New item view models are built on every combined
 * emission.
 */
package live.bunch.viewmodel.party.modules.my_party.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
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
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.modules.my_party.items.FriendItemViewModelImpl
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.search.UserSearchViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.util.isOnlineOrStillAround

/**
 * Most constructor parameters are not used here directly; they are forwarded unchanged to every
 * FriendItemViewModelImpl this section builds.
 */
internal class SearchFriendsSectionViewModelImpl(
    private val userSearchViewModelHelper: UserSearchViewModelHelper,
    private val partyRepository: PartyRepository,
    private val gamesRepository: GamesRepository,
    private val friendsRepository: FriendsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val spaceRepository: SpaceRepository,
    private val accountRepository: AccountRepository,
    private val chatRepository: ChatRepository,
    private val timestampProvider: TimestampProvider,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val chatNavigator: DirectChatViewModel.Navigator,
    private val spaceInstanceInviter: SpaceInstanceInviter,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val joinActionTypeHelper: JoinActionTypeHelper,
    private val userPresenceHelper: UserPresenceHelper,
    private val featureFlags: FeatureFlags,
    private val scope: CoroutineScope,
    private val waveViewModelHelper: WaveViewModelHelper
) : MyPartyModuleViewModel.SearchFriendsSectionViewModel,
    CollapsableListSectionViewModel<MyPartyModuleViewModel.MyPartyItemViewModel> {

    /**
     * A fixed string, so every instance of this section yields an equal key.
     */
    override val diffableKey =
        DiffableKey("searchFriendsSection")

    // Search results that are known friends, mapped to online or offline item view models
    override val items: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>
        get() = combine(
            friendsRepository.friends,
            userSearchViewModelHelper.friendResults
        ) { friendResultsMap, items ->
            return@combine items.map {
                // combine waits until both flows have emitted once, then reruns this block on each
                // new value of either. Each search result is looked up as a key in the friends
                // map, and results missing from it give null.
                val friendListItem = friendResultsMap[it]
                // Only friends found in the map reach the presence check; the rest stay null until
                // mapNotNull drops them, so the output keeps the search result order. For example,
                // results [a, b, c] with only a and c in the map give two items, a then c.
                friendListItem?.let {
                    // Presence is checked against the current timestamp only when one of the
                    // combined flows emits, so an item never switches between online and offline
                    // just because time passes.
                    if (friendListItem.presenceStatus.status.isOnlineOrStillAround(
                            timestampProvider
                        )
                    ) {
                        createFriendItemViewModel(friendListItem)
                    } else {
                        createOfflineFriendItemViewModel(friendListItem)
                    }
                }
            }.mapNotNull { it }
        }

    /**
     * The items getter returns a new combined flow on each access, so collecting both items and
     * isVisible subscribes to the repository flows twice.
     */
    override val isVisible: Flow<Boolean>
        get() = IsNotEmptyFlow(items)

    /**
     * Builds the item for a friend who passed the presence check.
     */
    private fun createFriendItemViewModel(
        friendDetails: FriendDetails
    ): MyPartyModuleViewModel.FriendItemViewModel = FriendItemViewModelImpl(
        friendDetails,
        partyRepository,
        gamesRepository,
        friendsRepository,
        userProfileRepository,
        spaceRepository,
        accountRepository,
        chatRepository,
        profileViewModelHelper,
        timestampProvider,
        hapticFeedbackProducer,
        userProfileNavigator,
        chatNavigator,
        spaceInstanceInviter,
        spaceInstanceJoiner,
        joinActionTypeHelper,
        userPresenceHelper,
        asyncExecutorProvider,
        featureFlags,
        waveViewModelHelper
    )

    /**
     * Used for friends who fail the presence check; it constructs FriendItemViewModelImpl from the
     * same arguments as the online case.
     */
    private fun createOfflineFriendItemViewModel(
        friendDetails: FriendDetails
    ): MyPartyModuleViewModel.FriendItemViewModel = FriendItemViewModelImpl(
        friendDetails,
        partyRepository,
        gamesRepository,
        friendsRepository,
        userProfileRepository,
        spaceRepository,
        accountRepository,
        chatRepository,
        profileViewModelHelper,
        timestampProvider,
        hapticFeedbackProducer,
        userProfileNavigator,
        chatNavigator,
        spaceInstanceInviter,
        spaceInstanceJoiner,
        joinActionTypeHelper,
        userPresenceHelper,
        asyncExecutorProvider,
        featureFlags,
        waveViewModelHelper
    )
}
