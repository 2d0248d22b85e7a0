/*
 * Presents one friend as a row in the party list: it exposes reactive display state (name,
 * picture, game, presence, location, unread count and action-button state) and turns taps into
 * navigation or wave, knock and join actions. Party, game and space details come from one presence
 * flow for the friend's account and are looked up again whenever that presence changes. Knock and
 * join run on separate async executors. Their loading flags, together with the wave helper's,
 * drive the button's loading and enabled state. Most public properties are getters, so each read
 * builds a new flow chain.
 */
package live.bunch.viewmodel.party.modules.my_party.items

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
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
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.util.accountPresenceToPresence
import live.bunch.viewmodel.util.friendSpaceLocation

class FriendItemViewModelImpl(
    private val friendDetails: FriendDetails,
    private val partyRepository: PartyRepository,
    private val gamesRepository: GamesRepository,
    private val friendsRepository: FriendsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val spaceRepository: SpaceRepository,
    private val accountRepository: AccountRepository,
    private val chatRepository: ChatRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val timestampProvider: TimestampProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val chatNavigator: DirectChatViewModel.Navigator,
    private val spaceInstanceInviter: SpaceInstanceInviter,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val joinActionTypeHelper: JoinActionTypeHelper,
    private val userPresenceHelper: UserPresenceHelper,
    asyncExecutorProvider: AsyncExecutorProvider,
    private val featureFlags: FeatureFlags,
    private val waveViewModelHelper: WaveViewModelHelper,
) : MyPartyModuleViewModel.FriendItemViewModel {
    /**
     * The raw friend account id is the list key, so list diffing treats updates for the same
     * friend as the same row.
     */
    override val diffableKey: DiffableKey = DiffableKey(friendDetails.friendAccountId.rawValue)

    /**
     * A single direct-chat id serves both the unread count and tap navigation, so the badge and
     * the opened chat refer to the same conversation.
     */
    private val chatId = ChatId.Direct(remoteAccountId = friendDetails.friendAccountId)

    /**
     * The lazy delegate builds this flow once, on first use, and partyDetails, gameDetails and
     * spaceDetails all build on that same flow object.
     */
    private val userPresence: Flow<UserPresenceHelper.Presence?> by lazy {
        userPresenceHelper.presence(
            accountId = friendDetails.friendAccountId,
        )
    }
    private val partyDetails: Flow<PartyDetails?> by lazy {
        userPresence.map {
            it?.partyDetails
        }
    }

    /**
     * flatMapLatest drops the previous game lookup when presence changes. A presence with no game
     * key emits a single null, so the game icon and name clear.
     */
    private val gameDetails: Flow<GameDetails?> by lazy {
        userPresence
            .flatMapLatest { presence ->
                val gameKey = presence?.gameKey
                if (gameKey != null) {
                    gamesRepository.gameDetails(gameKey)
                } else {
                    flowOf(null)
                }
            }
    }

    /**
     * This follows the same pattern for the space instance and feeds location. With no space
     * instance id, it emits null.
     */
    private val spaceDetails: Flow<SpaceDetails?> by lazy {
        userPresence
            .flatMapLatest { presence ->
                val spaceInstanceId = presence?.spaceInstanceId
                if (spaceInstanceId != null) {
                    spaceRepository.spaceDetails(spaceInstanceId)
                } else {
                    flowOf(null)
                }
            }
    }

    private val userProfile: Flow<UserProfile?> by lazy {
        userProfileRepository.profile(id = friendDetails.friendAccountId)
    }

    private val accountPresence: Flow<AccountPresenceStatus?> by lazy {
        friendsRepository.friendPresence(accountId = friendDetails.friendAccountId)
    }

    /**
     * Knock failures go to the default error handler.
     */
    private val knockExecutor =
        asyncExecutorProvider.newExecutor(
            "Knock",
            fallbackToDefaultErrorHandler(),
        )

    /**
     * The join error handler is given this friend as the inviting user and no expired-invitation
     * type.
     */
    private val joinExecutor =
        asyncExecutorProvider.newExecutor(
            "Join",
            spaceInstanceJoiner.joinErrorHandler(
                expiredInvitationType = null,
                invitingUser = friendDetails.friendAccountId,
            ),
        )

    /**
     * The button shows loading if any of the three sources is loading. For example, wave false,
     * knock true and join false gives true.
     */
    override val isActionButtonLoading: Flow<Boolean>
        get() =
            combine(
                listOf(
                    waveViewModelHelper.isLoading(accountId = friendDetails.friendAccountId),
                    knockExecutor.isLoading,
                    joinExecutor.isLoading,
                ),
            ) { states ->
                states.any { it }
            }

    override val displayName: Flow<String?>
        get() = userProfile.map { it?.displayName }

    override val gameIconUrl: Flow<URL?>
        get() = gameDetails.map { it?.icon?.url }

    override val gameName: Flow<String?>
        get() = gameDetails.map { it?.title?.title }

    // Only an offline friend still within the new-friend window counts as new.
    override val isNewFriend: Flow<Boolean>
        get() =
            presence.map { friendPresence ->
                if (friendPresence != Presence.OFFLINE) {
                    false
                } else {
                    // The friend counts as new while the time since the friendship started is
                    // below NEW_FRIEND_DURATION. A friendship that started just now gives a small
                    // difference and true. Once the difference reaches the threshold, the result
                    // is false.
                    val timeSinceConnection =
                        timestampProvider.currentTime - friendDetails.friendshipStartTimestamp
                    timeSinceConnection < FriendDetails.NEW_FRIEND_DURATION
                }
            }

    override val isRoomLocked: Flow<Boolean>
        get() =
            partyDetails.map {
                // A missing party or privacy mode is treated as unlocked.
                it?.privacyMode?.isLocked ?: false
            }

    override val profilePicture: Flow<ProfilePicture>
        get() =
            profileViewModelHelper
                .forAccountId(
                    accountId = friendDetails.friendAccountId,
                ).profilePicture

    /**
     * Only an Offline status carries a last-seen time. Any other status, or a null presence,
     * yields null.
     */
    override val lastSeen: Flow<Timestamp?>
        get() =
            accountPresence.mapLatest {
                val friendPresence = it?.status
                if (friendPresence is AccountPresenceStatus.Status.Offline) {
                    friendPresence.lastSeen
                } else {
                    null
                }
            }

    override val unreadMessageCount: Flow<Int>
        get() =
            chatRepository
                .unreadCount(chatId)

    /**
     * The coarse Presence value is derived from the account presence flow, with the party and
     * space repositories and the current time passed to the helper.
     */
    override val presence: Flow<Presence>
        get() =
            accountPresenceToPresence(
                partyRepository,
                spaceRepository,
                timestampProvider,
                accountPresence,
            )

    /**
     * Location is built from this friend's space details plus the account and profile
     * repositories.
     */
    override val location: Flow<SpaceLocation?>
        get() =
            friendSpaceLocation(
                accountRepository = accountRepository,
                userProfileRepository = userProfileRepository,
                spaceDetailsFlow = spaceDetails,
                otherAccountId = friendDetails.friendAccountId,
            )

    /**
     * Tapping the avatar opens the friend's profile.
     */
    override fun onProfileTapped() {
        userProfileNavigator.navigateToProfile(
            userId = friendDetails.friendAccountId,
        )
    }

    /**
     * Tapping anywhere else on the row opens the direct chat with the friend.
     */
    override fun onItemTapped() {
        chatNavigator.navigateToDirectChat(
            chatId = chatId,
        )
    }

    /**
     * Wave handling, and its loading state, belong to the shared wave helper, keyed by the
     * friend's account id.
     */
    override fun onWaveTapped() {
        waveViewModelHelper.onWaveTapped(friendDetails.friendAccountId)
    }

    override fun onKnockTapped() {
        // The haptic fires on the tap itself, before the async knock runs and whatever its
        // outcome.
        hapticFeedbackProducer.produceHapticFeedback(type = HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        knockExecutor.executeAsync {
            // The party id is read from the first partyDetails value when the task runs. If the
            // friend is not in a party at that moment, the task returns without sending a knock.
            val partyId =
                partyDetails
                    .first()
                    ?.id
                    ?: return@executeAsync

            // The knock result is checked with requireSuccess inside the knock executor, whose
            // error handler was set at construction.
            partyRepository.partyKnock(partyId).requireSuccess()
        }
    }

    override fun onJoinTapped() {
        // The join targets the friend's account rather than a space id and is tagged as entered
        // via the join button. The result is checked with requireSuccess inside the join executor.
        joinExecutor.executeAsync {
            spaceInstanceJoiner
                .joinByAccountId(
                    accountId = friendDetails.friendAccountId,
                    reason = SpacesSpaceEntered.EnteredVia.JOIN_BUTTON,
                ).requireSuccess()
        }
    }

    override val actionType: Flow<JoinActionType>
        get() =
            joinActionTypeHelper.actionType(
                accountId = friendDetails.friendAccountId,
            )

    /**
     * Loading always disables the button. Otherwise the action type decides: for example, KNOCK
     * with nothing loading is enabled, while PENDING_KNOCK or IN_SAME_PARTY is disabled.
     */
    override val isActionButtonEnabled: Flow<Boolean>
        get() =
            combine(actionType, isActionButtonLoading) { type, isLoading ->
                if (isLoading) {
                    false
                } else {
                    // The when covers every JoinActionType with no else branch, so adding a new
                    // type means deciding here whether it enables the button.
                    when (type) {
                        JoinActionType.IN_SAME_PARTY, JoinActionType.PENDING_KNOCK -> false
                        JoinActionType.WAVE, JoinActionType.KNOCK, JoinActionType.JOIN -> true
                    }
                }
            }
}
