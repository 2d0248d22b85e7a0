/*
 * Builds the invite-friends section of the contextual home: friends who are not already
 * participants of the current space, each turned into an item view model. The current space and
 * the friends map are combined and filtered. Each remaining friend is then joined with its party
 * details and profile, and the list is sorted. That sorted list is shared with a replay of one and
 * mapped to item view models, and the section's visibility follows whether the mapped list is
 * non-empty.
 */
package live.bunch.viewmodel.space.contextual_home.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

import live.bunch.core.FeatureFlags
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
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
import live.bunch.viewmodel.friends.invite_friends.InternalFriendItem
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.viewmodel.space.contextual_home.items.InviteFriendItemViewModelImpl
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.util.isOnlineOrStillAround

/**
 * Most constructor dependencies are only forwarded to each item view model; scope hosts the shared
 * friend list flow.
 */
class InviteFriendsSectionViewModelImpl(
    private val partyRepository: PartyRepository,
    private val gamesRepository: GamesRepository,
    private val friendsRepository: FriendsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val spaceRepository: SpaceRepository,
    private val accountRepository: AccountRepository,
    private val chatRepository: ChatRepository,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val chatNavigator: DirectChatViewModel.Navigator,
    private val timestampProvider: TimestampProvider,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userPresenceHelper: UserPresenceHelper,
    private val featureFlags: FeatureFlags,
    private val scope: CoroutineScope,
    private val waveViewModelHelper: WaveViewModelHelper
) : ContextualHomeViewModel.InviteFriendsSectionViewModel,
    CollapsableListSectionViewModel<ContextualHomeViewModel.ContextualHomeItemViewModel> {

    /**
     * Fixed key identifying this section when list contents are diffed.
     */
    override val diffableKey = DiffableKey("contextual_home_invite_friends")
    /**
     * Although lazy, this is first read when items is initialised during construction, so the
     * shared flow exists from then on. WhileSubscribed runs the upstream only while collectors
     * exist, and replay = 1 hands the latest list to new collectors.
     */
    private val friendItems: Flow<List<InternalFriendItem>> by lazy {
        // Emits a new pair whenever either the space or the friends map changes, once both have
        // emitted at least once.
        combine(
            spaceRepository.currentSpace,
            friendsRepository.friends,
        ) { currentSpace, friends ->
            Pair(currentSpace, friends)
        }.transformLatest { (currentSpace, friendsById) ->
            // FILTER FRIENDS ALREADY ADDED TO THE SPACE
            val friends = friendsById.values.filter { details ->
                val containsParticipant = currentSpace?.spaceInstanceDetails?.participants?.any { spaceParticipant -> spaceParticipant.accountId == details.friendAccountId }
                // Only an explicit match excludes a friend. With no current space or no
                // participants list the result is null, and the friend is kept.
                containsParticipant != true
            }
            // Without friends there are no inner flows to combine, so an empty list is emitted
            // explicitly to clear the section.
            val recipient =  if (friends.isEmpty()) {
                flowOf(emptyList<InternalFriendItem>())
            } else {
                combine(
                    friends.map { friendDetails ->
                        val partyId = (friendDetails.presenceStatus.status as? AccountPresenceStatus.Status.Online)
                            ?.partyPresence?.partyId
                        // The null branch uses flowOf(null) so this per-friend combine can still
                        // emit when the friend has no party. It emits once both the party and the
                        // profile flows have produced a value.
                        combine(
                            if (partyId == null) flowOf(null) else partyRepository.partyDetails(partyId),
                            userProfileRepository.profile(friendDetails.friendAccountId)
                        ) { party, profile ->
                            InternalFriendItem(
                                accountId = friendDetails.friendAccountId,
                                profile = profile,
                                presenceStatus = friendDetails.presenceStatus,
                                partyDetails = party,
                                friendSinceTimestamp = friendDetails.friendshipStartTimestamp,
                            )
                        }
                    }
                ) {
                    // The outer combine waits until every friend's flow has emitted, then passes
                    // the values as an array, which is turned into a list and sorted.
                    InternalFriendItem.sort(it.toList())
                }
            }
            // Suspends while forwarding every sorted list until transformLatest cancels it for the
            // next space/friends pair.
            emitAll(recipient)
        }
            .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
    }
    /**
     * Wraps the given details in a new item view model, passing every shared dependency through.
     */
    internal fun createOnlineFriendItemViewModel(friendDetails: FriendDetails): ContextualHomeViewModel.InviteFriendItemViewModel = InviteFriendItemViewModelImpl(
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
        userProfileNavigator = userProfileNavigator,
        chatNavigator = chatNavigator,
        userPresenceHelper = userPresenceHelper,
        featureFlags = featureFlags,
        waveViewModelHelper = waveViewModelHelper
    )

    /**
     * Builds an item view model from the same dependencies; items uses this for friends not
     * considered online.
     */
    internal fun createFriendItemViewModel(friendDetails: FriendDetails): ContextualHomeViewModel.InviteFriendItemViewModel = InviteFriendItemViewModelImpl(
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
        userProfileNavigator = userProfileNavigator,
        chatNavigator = chatNavigator,
        userPresenceHelper = userPresenceHelper,
        featureFlags = featureFlags,
        waveViewModelHelper = waveViewModelHelper
    )

    /**
     * Each emission of the friend list rebuilds a fresh view model for every friend, in sorted
     * order.
     */
    override val items: Flow<List<ContextualHomeViewModel.ContextualHomeItemViewModel>> = friendItems.map { list ->
        list
            .map {
                // A missing presence status, or a missing status inside it, counts as offline.
                val isOnline = it.presenceStatus?.status
                    ?.isOnlineOrStillAround(timestampProvider) ?: false
                if (isOnline) {
                    createOnlineFriendItemViewModel(it.toFriendDetails())
                } else {
                    createFriendItemViewModel(it.toFriendDetails())
                }
            }
    }

    /**
     * True only when at least one friend remains after filtering out space participants.
     */
    override val isVisible = items
        .map { list ->
            list.isNotEmpty()
        }

}
