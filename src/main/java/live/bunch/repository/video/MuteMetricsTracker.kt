/*
 * Records an analytics event when the local user mutes another account, adding context about
 * friendship, the current space and breakout parties. trackMute launches a coroutine on the
 * injected scope and returns at once. Each repository flow is read once with first(), so the event
 * reflects values at that moment rather than later changes.
 */
package live.bunch.repository.video

import amplitude.ampli.SpacesMutedUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.metrics.MetricsTracker
import live.bunch.model.AccountId
import live.bunch.model.space.SpaceType
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository

class MuteMetricsTracker(
    private val accountRepository: AccountRepository,
    private val friendsRepository: FriendsRepository,
    private val spacesRepository: SpaceRepository,
    private val partyRepository: PartyRepository,
    private val metricsTracker: MetricsTracker,
    private val scope: CoroutineScope,
) {
    fun trackMute(mutedId: AccountId) {
        scope.launch {
            val currentSpace = spacesRepository.currentSpace.first()
            // Without a local identity no event is sent at all, though the current space has
            // already been read.
            val localAccountId = accountRepository.identity.first() ?: return@launch

            // Falls back to an empty set so the participant lookup still runs when there is no
            // current space.
            val accountBreakoutParties = currentSpace?.spaceInstanceDetails?.breakoutParties ?: setOf()

            val myBreakoutPartyId = currentSpace?.breakoutParty?.partyDetails?.id
            val participantBreakoutPartyId =
                partyRepository.participantPartyIdFromParties(mutedId, accountBreakoutParties).first()
            // Both parties must match and be non-null; if neither user is in a breakout party, the
            // result is false rather than treating null equal to null as being together.
            val muteUserInTheSameBreakoutParty = myBreakoutPartyId != null && myBreakoutPartyId == participantBreakoutPartyId

            metricsTracker.track(
                SpacesMutedUser(
                    actionerId = localAccountId.rawValue,
                    recipientId = mutedId.rawValue,
                    friendAlready = friendsRepository.isFriend(mutedId).first(),
                    spaceMapId = spacesRepository.currentSpace.first()?.spaceDetails?.mapId?.rawValue,
                    spaceType =
                        currentSpace?.spaceDetails?.spaceType.let {
                            // A null space type, such as when there is no current space, falls
                            // into the else branch and is reported as OPEN.
                            if (it == SpaceType.HOME) SpacesMutedUser.SpaceType.HOME else SpacesMutedUser.SpaceType.OPEN
                        },
                    spaceName = currentSpace?.spaceDetails?.name?.rawValue ?: "",
                    inPartyTogether = muteUserInTheSameBreakoutParty,
                ),
            )
        }
    }
}
