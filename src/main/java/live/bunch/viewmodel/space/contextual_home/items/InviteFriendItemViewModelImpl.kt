/*
 * Builds each field of a friend row as a flow keyed on the friend's account id. Two presence
 * flows, one from the presence helper and one from the friends repository, are created lazily once
 * per item and reused by several getters. Every other getter builds a new flow chain on each read,
 * so a caller should read a property once and keep the result. Game details and location follow
 * the helper presence through flatMapLatest, which drops the previous lookup whenever presence
 * changes. The tap handlers only hand the id to the wave helper or a navigator.
 */
package live.bunch.viewmodel.space.contextual_home.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.core.FeatureFlags
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.chat.ChatId
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.SpaceLocation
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
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.util.accountPresenceToPresence
import live.bunch.viewmodel.util.friendSpaceLocation

/**
 * One friend row of the home's invite friends section: presence, game and place of the friend, a
 * wave as its action, and a tap that opens the direct chat.
 */
class InviteFriendItemViewModelImpl(
    private val friendDetails: FriendDetails,
    private val partyRepository: PartyRepository,
    private val gamesRepository: GamesRepository,
    private val friendsRepository: FriendsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val spaceRepository: SpaceRepository,
    private val accountRepository: AccountRepository,
    private val chatRepository: ChatRepository,
    private val timestampProvider: TimestampProvider,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val chatNavigator: DirectChatViewModel.Navigator,
    private val userPresenceHelper: UserPresenceHelper,
    private val featureFlags: FeatureFlags,
    private val waveViewModelHelper: WaveViewModelHelper,
) : ContextualHomeViewModel.InviteFriendItemViewModel {
    /**
     * Every repository, helper and navigator call below uses this one id.
     */
    private val accountId = friendDetails.friendAccountId

    /**
     * Keyed on the friend's raw account id.
     */
    override val diffableKey: DiffableKey = DiffableKey(accountId.rawValue)

    /**
     * Lazy, so the helper is not asked until a getter first needs presence; this one flow then
     * backs gameDetails, location and isRoomLocked.
     */
    private val userPresence: Flow<UserPresenceHelper.Presence?> by lazy { userPresenceHelper.presence(accountId) }

    /**
     * Shared by presence and lastSeen; it also carries the offline status with its last-seen time.
     */
    private val accountPresence: Flow<AccountPresenceStatus?> by lazy { friendsRepository.friendPresence(accountId) }

    /**
     * A null presence, or one without a game key, switches to flowOf(null), so gameName becomes
     * empty and gameIconUrl null instead of waiting on a game lookup.
     */
    private val gameDetails
        get() = userPresence.flatMapLatest { it?.gameKey?.let(gamesRepository::gameDetails) ?: flowOf(null) }

    /**
     * A missing profile or a missing name gives an empty string.
     */
    override val displayName: Flow<String>
        get() = userProfileRepository.profile(accountId).map { it?.displayName.orEmpty() }

    override val profilePicture: Flow<ProfilePicture>
        get() = profileViewModelHelper.forAccountId(accountId).profilePicture

    /**
     * Each read builds a new mapping over the shared account presence, so isNewFriend runs its own
     * copy of this chain.
     */
    override val presence: Flow<Presence>
        get() = accountPresenceToPresence(partyRepository, spaceRepository, timestampProvider, accountPresence)

    /**
     * Both game getters read gameDetails again, so collecting both starts two separate game
     * lookups.
     */
    override val gameName: Flow<String> get() = gameDetails.map { it?.title?.title.orEmpty() }

    override val gameIconUrl: Flow<URL?> get() = gameDetails.map { it?.icon?.url }

    /**
     * Emits only while the friend is somewhere known.
     */
    override val location: Flow<SpaceLocation>
        get() = friendSpaceLocation(
            accountRepository,
            userProfileRepository,
            userPresence.flatMapLatest { presence ->
                presence?.spaceInstanceId?.let { spaceRepository.spaceDetails(it) } ?: flowOf(null)
            },
            accountId,
        ).filterNotNull()

    override val isActionButtonLoading: Flow<Boolean> get() = waveViewModelHelper.isLoading(accountId)

    /**
     * Enabled is the inverse of loading: while a wave for this friend is loading, the button is
     * disabled.
     */
    override val isActionButtonEnabled: Flow<Boolean> get() = isActionButtonLoading.map { !it }

    /**
     * Emits only while the friend is offline.
     */
    override val lastSeen: Flow<Timestamp>
        get() = accountPresence.map { (it?.status as? AccountPresenceStatus.Status.Offline)?.lastSeen }.filterNotNull()

    /**
     * Uses the same direct ChatId that onItemTapped opens.
     */
    override val unreadMessageCount: Flow<Int> get() = chatRepository.unreadCount(ChatId.Direct(accountId))

    /**
     * True for an offline friend whose friendship is younger than FriendDetails.NEW_FRIEND_DURATION.
     */
    override val isNewFriend: Flow<Boolean>
        get() = presence.map {
            // Both conditions must hold, so an online friend is never new. Age is current time
            // minus friendship start, and the strict comparison means an age equal to
            // NEW_FRIEND_DURATION no longer counts.
            it == Presence.OFFLINE &&
                timestampProvider.currentTime - friendDetails.friendshipStartTimestamp < FriendDetails.NEW_FRIEND_DURATION
        }

    /**
     * No presence, no party or no privacy mode each count as unlocked.
     */
    override val isRoomLocked: Flow<Boolean>
        get() = userPresence.map { it?.partyDetails?.privacyMode?.isLocked ?: false }

    override fun onWaveTapped() {
        waveViewModelHelper.onWaveTapped(accountId)
    }

    override fun onItemTapped() {
        chatNavigator.navigateToDirectChat(ChatId.Direct(accountId))
    }

    override fun onProfileTapped() {
        userProfileNavigator.navigateToProfile(accountId)
    }
}
