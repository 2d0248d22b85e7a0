/*
 * Exposes presence data for one party as flows built from that party's details stream. Party
 * details are shared with a replay of one. Space and game details chain off them with
 * flatMapLatest, so a new space or game id drops the previous inner flow. Each shared flow is
 * created lazily on first access and stays active in the injected coroutine scope only while it
 * has subscribers. Fields that have no meaning for a party emit fixed values.
 */
package live.bunch.viewmodel.presence

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

import live.bunch.model.PartyId
import live.bunch.model.activity.ActivityDetails
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.util.partyPresence
import live.bunch.viewmodel.util.partySpaceLocation

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class PartyPresenceViewModelImpl(
    override val scope: Scope,
    private val partyId: PartyId
) : PresenceViewModel, KoinScopeComponent {

    private val accountRepository: AccountRepository by inject()
    internal val gamesRepository: GamesRepository by inject()
    private val partyRepository: PartyRepository by inject()
    internal val spaceRepository: SpaceRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Sharing lets every getter that reads partyDetails use one upstream collection instead of one
     * each, and the replay of one gives a late subscriber the latest value at once.
     */
    private val partyDetails by lazy {
        partyRepository.partyDetails(partyId)
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)
    }

    private val spaceDetails by lazy {
        // A null party or a missing space id maps to a single null, so downstream flows get null
        // instead of waiting.
        partyDetails.flatMapLatest {
            val spaceId = it?.spaceInstanceId
            if (spaceId != null) spaceRepository.spaceDetails(spaceId) else flowOf(null)
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)
    }

    private val gameDetails by lazy {
        partyDetails.flatMapLatest {
            val gameKey = it?.selectedGame?.gameKey
            if (gameKey != null) gamesRepository.gameDetails(gameKey) else flowOf(null)
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)
    }

    /**
     * This is a getter, so each read builds a new flow, but the shared upstream flows beneath it
     * are reused.
     */
    override val presence get() = partyPresence(spaceRepository, partyDetails, gameDetails)

    override val gameIconUrl get() = gameDetails.map { it?.icon?.url }

    override val gameName get() = gameDetails.map { it?.title?.rawValue }

    override val youtubeVideoName
        get() = partyDetails
            .map { it?.selectedActivity as? ActivityDetails.YouTube }
            .map { it?.details?.currentVideo?.title }

    /**
     * A null party or privacy mode counts as unlocked.
     */
    override val isRoomLocked
        get() = partyDetails
            .map { it?.privacyMode?.isLocked == true }

    override val location get() = partySpaceLocation(accountRepository, userProfileRepository, spaceDetails, partyDetails)

    override val lastSeen = flowOf(null)

    override val isNewFriend = flowOf(false)

    override val unreadMessageCount = flowOf(0)
}
