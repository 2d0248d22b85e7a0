/*
 * Presents one friend search result in the invite-friends modal as flows, each read from a
 * repository or helper keyed by the friend's account id. The friends repository's presence drives
 * the presence and last-seen values, while the presence helper's presence drives the game details
 * and the locked-room flag. The wave helper's loading state both marks the button busy and
 * disables it, and taps go to the wave helper or the profile navigator. Properties with a getter
 * build a new flow on each read, while the three lazy ones are built once per instance.
 */
package live.bunch.viewmodel.friends.invite_friends.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import live.bunch.model.GameDetails
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.chat.ChatId
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.platform.TimestampProvider
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.friends.invite_friends.InternalFriendItem
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel.SearchResultsSectionViewModel.SearchResultItemViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.util.accountPresenceToPresence

/**
 * One friend row of the invite modal's search results; its only action is a wave (an invite to
 * the current space).
 */
internal class SearchResultItemViewModelImpl(
    private val item: InternalFriendItem,
    private val partyRepository: PartyRepository,
    private val gamesRepository: GamesRepository,
    private val friendsRepository: FriendsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val spaceRepository: SpaceRepository,
    private val chatRepository: ChatRepository,
    private val timestampProvider: TimestampProvider,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val userPresenceHelper: UserPresenceHelper,
    private val waveViewModelHelper: WaveViewModelHelper,
) : SearchResultItemViewModel {

    /**
     * The key is the friend's raw account id, so list diffing treats rows for the same friend as
     * one item.
     */
    override val diffableKey = DiffableKey(item.accountId.rawValue)

    /**
     * Built once; both presence and lastSeen read this same flow object.
     */
    private val accountPresence: Flow<AccountPresenceStatus?> by lazy {
        friendsRepository.friendPresence(item.accountId)
    }

    private val userPresence: Flow<UserPresenceHelper.Presence?> by lazy {
        userPresenceHelper.presence(item.accountId)
    }

    /**
     * flatMapLatest drops the previous game's details flow whenever presence changes; with no
     * presence or no game key it emits null, so a friend who stops playing makes gameName emit
     * nothing and gameIconUrl emit null.
     */
    private val gameDetails: Flow<GameDetails?> by lazy {
        userPresence.flatMapLatest { it?.gameKey?.let(gamesRepository::gameDetails) ?: flowOf(null) }
    }

    /**
     * A null profile or name is skipped, so nothing is emitted until a profile with a name
     * arrives.
     */
    override val displayName: Flow<String>
        get() = userProfileRepository.profile(item.accountId).mapNotNull { it?.displayName }

    override val profilePicture: Flow<ProfilePicture>
        get() = profileViewModelHelper.forAccountId(item.accountId).profilePicture

    override val gameName: Flow<String>
        get() = gameDetails.mapNotNull { it?.title?.rawValue }

    override val gameIconUrl: Flow<URL?>
        get() = gameDetails.map { it?.icon?.url }

    override val presence: Flow<Presence>
        get() = accountPresenceToPresence(partyRepository, spaceRepository, timestampProvider, accountPresence)

    /**
     * Only an Offline status carries a last-seen time; any other status, or no presence at all,
     * gives null.
     */
    override val lastSeen: Flow<Timestamp?>
        get() = accountPresence.map { (it?.status as? AccountPresenceStatus.Status.Offline)?.lastSeen }

    /**
     * Counts unread messages in the direct chat with this friend.
     */
    override val unreadMessageCount: Flow<Int>
        get() = chatRepository.unreadCount(ChatId.Direct(item.accountId))

    override val isNewFriend: Flow<Boolean>
        get() = profileViewModelHelper.forAccountId(item.accountId).isNewFriend

    override val isActionButtonLoading: Flow<Boolean>
        get() = waveViewModelHelper.isLoading(item.accountId)

    /**
     * Enabled is the inverse of loading, e.g. a wave in flight gives true for loading and false
     * here.
     */
    override val isActionButtonEnabled: Flow<Boolean>
        get() = isActionButtonLoading.map { !it }

    /**
     * A missing presence, party or privacy mode counts as unlocked.
     */
    override val isRoomLocked: Flow<Boolean>
        get() = userPresence.map { it?.partyDetails?.privacyMode?.isLocked ?: false }

    override fun onWaveTapped() {
        waveViewModelHelper.onWaveTapped(item.accountId)
    }

    override fun onProfileTapped() {
        userProfileNavigator.navigateToProfile(item.accountId)
    }
}
