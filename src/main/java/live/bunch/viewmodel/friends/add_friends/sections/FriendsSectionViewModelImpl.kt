/*
 * Turns a flow of friend details into a flow of friend item view models for a section of the
 * add-friends modal, and derives the section's visibility from that list. Every other constructor
 * dependency is held only to be forwarded unchanged, along with the shared coroutine scope, into
 * each FriendItemViewModelImpl it builds. Nothing is cached: each emission of the friends flow
 * rebuilds the full item list, and visibility is computed by mapping over those rebuilt items.
 */
package live.bunch.viewmodel.friends.add_friends.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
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
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.add_friends.items.FriendItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel

/**
 * The friends flow is the only input that changes between emissions; the remaining parameters are
 * shared by every item built from it.
 */
class FriendsSectionViewModelImpl (
    private val friends: Flow<List<FriendDetails>>,
    private val partyRepository: PartyRepository,
    private val gamesRepository: GamesRepository,
    private val friendsRepository: FriendsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val spaceRepository: SpaceRepository,
    private val accountRepository: AccountRepository,
    private val chatRepository: ChatRepository,
    private val timestampProvider: TimestampProvider,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val chatNavigator: DirectChatViewModel.Navigator,
    private val spaceInstanceInviter: SpaceInstanceInviter,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val userPresenceHelper: UserPresenceHelper,
    private val featureFlags: FeatureFlags,
    private val scope: CoroutineScope,
    private val waveViewModelHelper: WaveViewModelHelper,
) : AddFriendsModalViewModel.FriendsSectionViewModel,
    CollapsableListSectionViewModel<AddFriendsModalViewModel.AddFriendItemViewModel> {

    /**
     * The key is the same fixed value for every instance, so any two instances of this section
     * carry equal keys.
     */
    override val diffableKey: DiffableKey = DiffableKey("FriendsSection")

    /**
     * Builds one item for a single friend, handing every item the same scope and dependencies, so
     * items built from different emissions share that scope.
     */
    private fun createFriendItemViewModel(friendDetails: FriendDetails): FriendItemViewModelImpl {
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
            asyncExecutorProvider = asyncExecutorProvider,
            hapticFeedbackProducer = hapticFeedbackProducer,
            userProfileNavigator = userProfileNavigator,
            chatNavigator = chatNavigator,
            spaceInstanceInviter = spaceInstanceInviter,
            spaceInstanceJoiner = spaceInstanceJoiner,
            profileViewModelHelper = profileViewModelHelper,
            userPresenceHelper = userPresenceHelper,
            featureFlags = featureFlags,
            scope = scope,
            waveViewModelHelper = waveViewModelHelper,
        )
    }

    /**
     * A getter, so each read returns a new mapped flow; on each emission every FriendDetails
     * becomes a new item in the same order, e.g. a list of three friends yields three fresh items,
     * even for friends already seen in an earlier emission.
     */
    override val items: Flow<List<AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel>>
        get() = friends.map { friends -> friends.map { createFriendItemViewModel(it) } }

    /**
     * Reads items, so collecting it also builds item view models on every emission; an empty
     * friends list gives false and any non-empty one gives true, e.g. [] -> false, [a, b] -> true.
     */
    override val isVisible: Flow<Boolean>
        get() = items.map { friends -> friends.isNotEmpty() }
}
