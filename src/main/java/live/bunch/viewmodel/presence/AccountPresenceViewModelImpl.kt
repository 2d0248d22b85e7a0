/*
 * Exposes presence data for one account as flows built from the account's presence status and
 * the party, space and game it is in. Fields follow PartyPresenceViewModelImpl; the unread count
 * is that of the direct chat with the account.
 */
package live.bunch.viewmodel.presence

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.model.AccountId
import live.bunch.model.Presence
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.chat.ChatId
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
import live.bunch.viewmodel.util.accountPresenceToPresence
import live.bunch.viewmodel.util.friendSpaceLocation
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Every injected field resolves from the given scope, and accountId stays fixed for the object's
 * life.
 */
class AccountPresenceViewModelImpl(
    override val scope: Scope,
    private val accountId: AccountId
) : PresenceViewModel, KoinScopeComponent {

    /**
     * Each repository is injected lazily, so a missing definition fails only when a flow first
     * reads it.
     */
    private val accountRepository: AccountRepository by inject()
    private val chatRepository: ChatRepository by inject()
    private val friendsRepository: FriendsRepository by inject()
    private val gamesRepository: GamesRepository by inject()
    private val partyRepository: PartyRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val timestampProvider: TimestampProvider by inject()
    private val userPresenceHelper: UserPresenceHelper by inject()
    private val userProfileRepository: UserProfileRepository by inject()

    /**
     * This is lazy and cached, so presence, lastSeen and isNewFriend all read the same
     * friendPresence flow object for this account.
     */
    private val accountPresence by lazy { friendsRepository.friendPresence(accountId) }

    /**
     * This feeds partyDetails, spaceDetails and gameDetails. A null presence maps each of them to
     * null.
     */
    private val userPresence by lazy { userPresenceHelper.presence(accountId) }

    private val partyDetails by lazy { userPresence.map { it?.partyDetails } }

    private val spaceDetails by lazy {
        // flatMapLatest switches to the new space's details when the instance id changes and drops
        // the old stream. With no id it emits one null.
        userPresence.flatMapLatest {
            val spaceId = it?.spaceInstanceId
            if (spaceId != null) spaceRepository.spaceDetails(spaceId) else flowOf(null)
        }
    }

    private val gameDetails by lazy {
        userPresence.flatMapLatest {
            // This switches the same way as spaceDetails, keyed by game key. For example, leaving
            // a game for none emits null.
            val gameKey = it?.gameKey
            if (gameKey != null) gamesRepository.gameDetails(gameKey) else flowOf(null)
        }
    }

    /**
     * Because this is a getter, each read builds a new flow over the cached accountPresence.
     */
    override val presence
        get() = accountPresenceToPresence(partyRepository, spaceRepository, timestampProvider, accountPresence)

    /**
     * Only an Offline status carries lastSeen. Any other status, or no presence, gives null.
     */
    override val lastSeen
        get() = accountPresence.map { (it?.status as? AccountPresenceStatus.Status.Offline)?.lastSeen }

    /**
     * ChatId.Direct is built from the account id alone.
     */
    override val unreadMessageCount get() = chatRepository.unreadCount(ChatId.Direct(accountId))

    /**
     * The location follows spaceDetails, so it tracks the space switches above.
     */
    override val location
        get() = friendSpaceLocation(accountRepository, userProfileRepository, spaceDetails, accountId)

    /**
     * Null details or a null title give a null name.
     */
    override val gameName get() = gameDetails.map { it?.title?.rawValue }

    override val gameIconUrl get() = gameDetails.map { it?.icon?.url }

    /**
     * The first map keeps only a YouTube activity. Any other activity, or none, ends as a null
     * title.
     */
    override val youtubeVideoName
        get() = partyDetails
            .map { it?.selectedActivity as? ActivityDetails.YouTube }
            .map { it?.details?.currentVideo?.title }

    /**
     * A null party or privacy mode counts as unlocked.
     */
    override val isRoomLocked get() = partyDetails.map { it?.privacyMode?.isLocked == true }

    /**
     * A friend is new only while offline and within FriendDetails.NEW_FRIEND_DURATION of the
     * friendship's start.
     */
    override val isNewFriend
        get() = combine(friendsRepository.friends.map { it[accountId] }, presence) { details, presence ->
            presence == Presence.OFFLINE && details != null &&
                timestampProvider.currentTime.minus(details.friendshipStartTimestamp) < FriendDetails.NEW_FRIEND_DURATION
        }
}
