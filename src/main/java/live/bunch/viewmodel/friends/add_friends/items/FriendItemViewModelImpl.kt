/*
 * Presents one friend as a row in the add-friends list, exposing reactive flows of display data
 * and an action button derived from that friend's account id. Party, game and space details all
 * come from a single presence flow supplied by the presence helper, while last-seen time, the
 * online/offline state and the button choice come from the friends repository's account presence.
 * The button type depends on presence, party lock state and the viewer's current space. Taps go to
 * navigators, the wave helper, or one of two labelled executors, whose loading states feed back
 * into the button's loading and enabled flows.
 */
package live.bunch.viewmodel.friends.add_friends.items

import amplitude.ampli.SpacesSpaceEntered.EnteredVia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.AsyncExecutorProvider.AsyncExecutor
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.GameDetails
import live.bunch.model.PartyDetails
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.UserProfile
import live.bunch.model.chat.ChatId
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceLocation
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.HapticFeedbackProducer.HapticFeedbackType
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
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.util.accountPresenceToPresence
import live.bunch.viewmodel.util.friendSpaceLocation

/**
 * Every flow and action here is keyed on friendDetails.friendAccountId. Properties declared with
 * get() build a new flow on each read, while the lazy ones are created once on first use.
 */
class FriendItemViewModelImpl(
    private val friendDetails: FriendDetails,
    private val partyRepository: PartyRepository,
    private val gamesRepository: GamesRepository,
    private val friendsRepository: FriendsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val spaceRepository: SpaceRepository,
    private val accountRepository: AccountRepository,
    private val chatRepository: ChatRepository,
    private val timestampProvider: TimestampProvider,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val chatNavigator: DirectChatViewModel.Navigator,
    private val spaceInstanceInviter: SpaceInstanceInviter,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userPresenceHelper: UserPresenceHelper,
    private val featureFlags: FeatureFlags,
    private val scope: CoroutineScope,
    private val waveViewModelHelper: WaveViewModelHelper
) : FriendItemViewModel {
    /**
     * The key comes only from the raw account id, so list diffing treats rows for the same friend
     * as one item even when their other data changes.
     */
    override val diffableKey = DiffableKey(friendDetails.friendAccountId.rawValue)

    /**
     * Built once and reused as the upstream of partyDetails, gameDetails and spaceDetails.
     */
    private val userPresence: Flow<UserPresenceHelper.Presence?> by lazy {
        userPresenceHelper.presence(friendDetails.friendAccountId)
    }

    /**
     * The friend's current party
     */
    private val partyDetails: Flow<PartyDetails?> by lazy {
        userPresence
            .map { it?.partyDetails }
    }

    /**
     * The friend's current game
     */
    private val gameDetails: Flow<GameDetails?> by lazy {
        userPresence
            .flatMapLatest {
                // When there is no presence or no game key, this emits null instead of staying
                // silent, so the icon and name flows clear. flatMapLatest drops the previous game
                // lookup whenever presence changes.
                it?.gameKey?.let(gamesRepository::gameDetails) ?: flowOf(null)
            }
    }

    /**
     * The friend's current space
     */
    private val spaceDetails: Flow<SpaceDetails?> by lazy {
        userPresence
            .flatMapLatest {
                // Same pattern as gameDetails: a missing presence or space instance id yields
                // null, and a presence change cancels the earlier space lookup.
                it?.spaceInstanceId?.let { spaceRepository.spaceDetails(it) } ?: flowOf(null)
            }
    }

    /**
     * The friend's user profile
     */
    private val userProfile: Flow<UserProfile?> by lazy {
        userProfileRepository.profile(friendDetails.friendAccountId)
    }

    /**
     * The friend's current presence
     */
    private val accountPresence: Flow<AccountPresenceStatus?> by lazy {
        friendsRepository.friendPresence(friendDetails.friendAccountId)
    }

    /**
     * Knock failures go to the default error handler.
     */
    private val knockExecutor: AsyncExecutor = asyncExecutorProvider.newExecutor(
        label = "Knock",
        errorHandler = fallbackToDefaultErrorHandler()
    )

    /**
     * Join failures go to the joiner's own handler, built with a null first argument and this
     * friend's account id.
     */
    private val joinExecutor: AsyncExecutor = asyncExecutorProvider.newExecutor(
        label = "Join",
        errorHandler = spaceInstanceJoiner.joinErrorHandler(null, friendDetails.friendAccountId)
    )

    private val isPartyKnocked: Flow<Boolean> by lazy {
        partyDetails
            .flatMapLatest {
                // Having no party reads as "not knocked", which keeps KNOCK enabled until a real
                // knock is recorded.
                it?.id?.let { partyRepository.isPartyKnocked(it) } ?: flowOf(false)
            }
    }

    /**
     * True while any of the three is loading: waving at this friend, knocking, or joining. For
     * example, if only a join is running, [false, false, true] gives true.
     */
    override val isActionButtonLoading: Flow<Boolean> get() {
        return combine(
            listOf(
                waveViewModelHelper.isLoading(friendDetails.friendAccountId),
                knockExecutor.isLoading,
                joinExecutor.isLoading
            )
        ) { loadingStates -> loadingStates.any { it } }
    }

    override val displayName: Flow<String?> get() = userProfile
        .map { it?.displayName }

    override val gameIconUrl: Flow<URL?> get() {
        return gameDetails.map { it?.icon?.url }
    }

    override val gameName: Flow<String?> get() {
        return gameDetails.map { it?.title?.rawValue }
    }

    override val isNewFriend: Flow<Boolean> get() {
        // Only an OFFLINE friend can be marked new. Any other presence yields false, however
        // recent the friendship is.
        return presence.map {
            when (it) {
                Presence.OFFLINE -> {
                    val friendDuration = timestampProvider.currentTime.minus(friendDetails.friendshipStartTimestamp)
                    // true while the friendship is younger than NEW_FRIEND_DURATION
                    friendDuration < FriendDetails.NEW_FRIEND_DURATION
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * A missing party or privacy mode counts as unlocked.
     */
    override val isRoomLocked: Flow<Boolean> get() =
        partyDetails.map { it?.privacyMode?.isLocked ?: false }

    override val profilePicture: Flow<ProfilePicture> get() {
        return profileViewModelHelper.forAccountId(friendDetails.friendAccountId).profilePicture
    }

    /**
     * Offline gives the stored lastSeen. Online, or no status at all, gives null.
     */
    override val lastSeen: Flow<Timestamp?> get() = accountPresence.mapLatest {
        val status = it?.status
        when (status) {
            is AccountPresenceStatus.Status.Offline -> status.lastSeen
            is AccountPresenceStatus.Status.Online -> null
            null -> null
        }
    }

    override val unreadMessageCount: Flow<Int> get() {
        return chatRepository.unreadCount(ChatId.Direct(friendDetails.friendAccountId))
    }

    /**
     * Turns the raw account presence into the display Presence using party and space data;
     * isNewFriend reads this flow.
     */
    override val presence: Flow<Presence> get() {
        return accountPresenceToPresence(
            partyRepository,
            spaceRepository,
            timestampProvider,
            accountPresence
        )
    }

    override val location: Flow<SpaceLocation?> get() {
        return friendSpaceLocation(
            accountRepository,
            userProfileRepository,
            spaceDetails,
            otherAccountId = friendDetails.friendAccountId,
        )
    }

    /**
     * Recomputes whenever the viewer's current space, the friend's account presence or the
     * friend's party changes.
     */
    override val actionType: Flow<ActionType> get() {
        return combine(
            spaceRepository.currentSpace,
            accountPresence,
            partyDetails,
        ) { currentSpace, accountStatus, partyDetails ->
            when (val status = accountStatus?.status) {
                is AccountPresenceStatus.Status.Offline -> ActionType.WAVE

                is AccountPresenceStatus.Status.Online -> {
                    // The non-null check stops two absent ids from counting as a match. Without
                    // it, a friend with no party and a viewer with no breakout party would compare
                    // null == null and get IN_SAME_PARTY.
                    val isInSameParty = status.partyPresence?.partyId != null &&
                        currentSpace?.breakoutParty?.partyDetails?.id == status.partyPresence?.partyId
                    when {
                        isInSameParty -> ActionType.IN_SAME_PARTY
                        // A locked party needs a knock. Every other online case becomes JOIN,
                        // including an online friend with no party details.
                        partyDetails?.privacyMode?.isLocked == true -> ActionType.KNOCK
                        else -> ActionType.JOIN
                    }
                }

                // Having no presence record is handled like being offline.
                null -> {
                    ActionType.WAVE
                }
            }
        }
    }

    /**
     * A running action always disables the button, whatever the action type.
     */
    override val isActionButtonEnabled: Flow<Boolean> get() {
        return combine(
            actionType,
            isPartyKnocked,
            isActionButtonLoading
        ) { actionType, isPartyKnocked, isActionLoading ->
            if (isActionLoading) return@combine false

            when (actionType) {
                ActionType.WAVE -> true
                // After a knock has been recorded for the friend's party, the knock button stays
                // disabled.
                ActionType.KNOCK -> !isPartyKnocked
                ActionType.JOIN -> true
                ActionType.IN_SAME_PARTY -> false
            }
        }
    }

    override fun onProfileTapped() {
        userProfileNavigator.navigateToProfile(friendDetails.friendAccountId)
    }

    /**
     * Tapping the row body opens the direct chat with this friend rather than the profile.
     */
    override fun onItemTapped() {
        chatNavigator.navigateToDirectChat(ChatId.Direct(friendDetails.friendAccountId))
    }

    override fun onWaveTapped() {
        waveViewModelHelper.onWaveTapped(friendDetails.friendAccountId)
    }

    override fun onKnockTapped() {
        // The haptic fires at once on tap, before the asynchronous knock starts.
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackType.BUTTON_TAP)
        knockExecutor.executeAsync {
            // Reads the party as it is at this moment. If there is none, the task ends quietly
            // with no error.
            val partyId = partyDetails.first()?.id ?: return@executeAsync
            // requireSuccess runs inside the executor, so any error it raises reaches the knock
            // executor's error handler.
            partyRepository.partyKnock(partyId).requireSuccess()
        }
    }

    override fun onJoinTapped() {
        joinExecutor.executeAsync {
            // Joins the friend's space through their account id, tagging the entry as coming from
            // the join button.
            spaceInstanceJoiner.joinByAccountId(friendDetails.friendAccountId, EnteredVia.JOIN_BUTTON).requireSuccess()
        }
    }
}
