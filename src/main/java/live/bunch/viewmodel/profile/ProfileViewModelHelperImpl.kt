/*
 * Builds per-account controllers that expose a user's profile, presence, party, game, space and
 * friendship data as Kotlin flows, all drawn from the injected repositories and helpers.
 * forAccountId gives out one controller per account id and holds it weakly in a map, so repeated
 * calls reuse a controller that is still alive. Each controller starts from a flow of the account
 * id and uses flatMapLatest to switch to repository flows for that id. Party, game and space
 * details are derived from the presence flow. Profile pictures get a background color from a fixed
 * palette, chosen by the URL's hash.
 */
package live.bunch.viewmodel.profile

import java.lang.ref.WeakReference
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import live.bunch.model.AccountId
import live.bunch.model.GameDetails
import live.bunch.model.PartyDetails
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.URL
import live.bunch.model.UserProfile
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.SpaceDetails
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.util.accountPresenceToPresence
import live.bunch.viewmodel.util.friendSpaceLocation

class ProfileViewModelHelperImpl
constructor(
    internal val accountRepository: AccountRepository,
    internal val userProfileRepository: UserProfileRepository,
    private val friendsRepository: FriendsRepository,
    private val partyRepository: PartyRepository,
    internal val spaceRepository: SpaceRepository,
    private val gamesRepository: GamesRepository,
    internal val joinActionTypeHelper: JoinActionTypeHelper,
    internal val userPresenceHelper: UserPresenceHelper,
    internal val timestampProvider: TimestampProvider
) : ProfileViewModelHelper {

    // Values are weak references, so a controller with no other holders can be collected. Its
    // entry then resolves to null and is overwritten on the next lookup for that id.
    private val cache = LinkedHashMap<AccountId, WeakReference<ProfileViewModelHelper.UserController>>()
    // Shared controller for a null id. Flows that filter or map away nulls, such as accountId,
    // displayName and partyDetails, never emit from it.
    private val nullHelper = UserControllerImpl(flowOf(null))
    // Follows accountRepository.identity. When identity emits a new id, each flatMapLatest chain
    // cancels the previous account's inner flow and switches to the new one.
    override val currentUser: ProfileViewModelHelper.UserController = UserControllerImpl(accountRepository.identity)
    override fun forAccountId(accountId: AccountId?): ProfileViewModelHelper.UserController {
        if (accountId == null) return nullHelper
        // A cached controller is returned only while its weak reference still resolves. Otherwise
        // a fresh controller is created and stored under the id.
        return cache[accountId]?.get() ?: run {
            val result = UserControllerImpl(flowOf(accountId))
            cache[accountId] = WeakReference(result)
            result
        }
    }

    override fun profilePictureFromUrl(url: URL?) = ProfilePicture(url = url, backgroundColor = backgroundColorForProfileUrl(url))

    // The same URL always gets the same color, since the URL's hash seeds the random pick
    internal fun backgroundColorForProfileUrl(url: URL?): String {
        if (url != null) {
            // Random is seeded with the URL's hash, and nextInt(COLORS.size) gives an index from 0
            // to 7.
            return COLORS[Random(url.hashCode()).nextInt(COLORS.size)]
        }
        // A null URL always gets this fixed fallback color.
        return "#4D515F"
    }

    // An inner class, so it can reach the outer repositories and backgroundColorForProfileUrl. The
    // lazy flows are built once per controller. Properties with a getter build a new chain on
    // every access.
    internal inner class UserControllerImpl(private val account: Flow<AccountId?>) : ProfileViewModelHelper.UserController {

        override val accountId: Flow<AccountId>
            get() = account.filterNotNull()

        private val accountPresence: Flow<AccountPresenceStatus?> by lazy {
            account.flatMapLatest {
                if (it == null) flowOf(null) else friendsRepository.friendPresence(it)
            }
        }

        /**
         * userPresence is the shared source for partyDetails, gameDetails and spaceDetails.
         */
        internal val userPresence: Flow<UserPresenceHelper.Presence?> by lazy {
            account.flatMapLatest { if (it == null) flowOf(null) else userPresenceHelper.presence(it) }
        }

        override val partyDetails: Flow<PartyDetails> by lazy {
            // Emits only while the presence carries party details. With no party nothing is
            // emitted, so isRoomLocked stays silent as well.
            userPresence.mapNotNull { it?.partyDetails }
        }

        private val gameDetails: Flow<GameDetails?> by lazy {
            // When the presence moves to another game, the previous game's details flow is
            // cancelled. No game key yields null, which gameIconUrl and gameName then drop.
            userPresence.flatMapLatest {
                val gameKey = it?.gameKey
                if (gameKey != null) {
                    gamesRepository.gameDetails(gameKey)
                } else {
                    flowOf(null)
                }
            }
        }

        internal val spaceDetails: Flow<SpaceDetails?> by lazy {
            userPresence.flatMapLatest {
                val spaceInstanceId = it?.spaceInstanceId
                if (spaceInstanceId == null) flowOf(null) else spaceRepository.spaceDetails(spaceInstanceId)
            }
        }

        private val userProfile: Flow<UserProfile?> by lazy {
            account.flatMapLatest {
                if (it == null) flowOf(null) else userProfileRepository.profile(it)
            }
        }

        /**
         * combine emits only after both the id and a picture have emitted, then pairs the latest
         * of each.
         */
        override val diffableProfilePicture
            get() = combine(accountId, profilePicture) { id, picture -> DiffableProfilePicture(DiffableKey(id.rawValue), picture) }

        override val displayName
            get() = userProfile.mapNotNull { it?.displayName }

        override val gameIconUrl
            get() = gameDetails.mapNotNull { it?.icon?.url }

        override val gameName
            get() = gameDetails.mapNotNull { it?.title?.rawValue }

        /**
         * A lastSeen value is emitted only while the status is Offline. Online statuses map to
         * null and are skipped.
         */
        override val lastSeen
            get() = accountPresence.mapNotNull { (it?.status as? AccountPresenceStatus.Status.Offline)?.lastSeen }

        /**
         * Only a null profile is dropped. A profile with no picture URL still emits a
         * ProfilePicture with a null url and the fallback color.
         */
        override val profilePicture
            get() = userProfile.mapNotNull { profile ->
                profile?.profilePictureUrl?.let(::URL).let { url ->
                    profile?.let { ProfilePicture(url, backgroundColorForProfileUrl(url)) }
                }
            }

        override val username
            get() = userProfile.mapNotNull { it?.username }

        override val isRoomLocked: Flow<Boolean>
            get() = partyDetails.map { it.privacyMode.isLocked }

        override val presence: Flow<Presence>
            get() = accountPresenceToPresence(
                partyRepository = partyRepository,
                spaceRepository = spaceRepository,
                timestampProvider = timestampProvider,
                accountPresenceStatus = accountPresence,
            )

        override val location
            get() = account.flatMapLatest {
                // Passes the lazily built spaceDetails together with the non-null id. Null results
                // from the helper are filtered out.
                if (it == null) flowOf(null) else friendSpaceLocation(accountRepository, userProfileRepository, spaceDetails, it)
            }.filterNotNull()

        /**
         * Built on the non-null accountId, so the null controller never produces an action type.
         */
        override val actionType
            get() = accountId.flatMapLatest { joinActionTypeHelper.actionType(it) }

        private val friendDetails: Flow<FriendDetails?> by lazy {
            // Re-evaluates whenever the account or the friends collection emits. An account with
            // no entry in friends gives null.
            combine(account, friendsRepository.friends) { accountId, friends ->
                friends[accountId]
            }
        }

        // Waits for both presence and friendDetails to emit before the first result; a friend is
        // new only while offline and within NEW_FRIEND_DURATION of the friendship's start.
        override val isNewFriend: Flow<Boolean>
            get() = combine(presence, friendDetails) { presence, friend ->
                presence == Presence.OFFLINE && friend != null &&
                    timestampProvider.currentTime.minus(friend.friendshipStartTimestamp) < FriendDetails.NEW_FRIEND_DURATION
            }
    }

    internal companion object {
        /**
         * "#68C6EE" sits at two indices, so it covers two of the eight possible picks.
         */
        val COLORS = listOf("#68C6EE", "#F0995A", "#ECC45D", "#3C83DF", "#EA8DEA", "#68C6EE", "#755DDA", "#62D697")
    }
}
