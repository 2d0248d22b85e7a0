/*
 * Builds one snapshot of the user's space and breakout-party state for metrics, chaining each
 * snapshot from the previous one so per-visit tallies carry forward. Every private field reads the
 * matching field of previousStatus and either keeps it or resets it to the current reading,
 * depending on the entered flags computed first. Party-scoped values reset on entering a party by
 * product definition, and space-scoped values reset on entering a new space instance. Callers must
 * pass the prior snapshot each time; passing null starts every tally afresh.
 */
package live.bunch.repository.metrics

import amplitude.ampli.PartiesPartyEntered.EnteredVia
import amplitude.ampli.PartiesPartyEntered.EnteredVia.CREATE_PARTY_BUTTON
import amplitude.ampli.PartiesPartyEntered.EnteredVia.PHOTOBOOTH
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.PartyStatus
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.Space
import live.bunch.storage.party.PendingPartyExitStorage
import live.bunch.storage.space.PendingSpaceExitStorage

/**
 * previousStatus is a plain constructor parameter used only in initializers, so it is not stored
 * and the chain of snapshots is not kept alive.
 */
internal class SpacePartyStatus(
    previousStatus: SpacePartyStatus?,
    identity: AccountId?,
    space: Space?,
    friends: Map<AccountId, FriendDetails>,
    usersInAudioRange: Set<AccountId>,
    isCameraEnabled: Boolean,
    isMicrophoneEnabled: Boolean,
    areSpeakersEnabled: Boolean,
    unblurredParticipants: Set<AccountId>,
    private val numCurrentClubMembers: Int,
    partyEnterByProductDefinitionReason: EnteredVia?,
) {
    private val spaceInstanceId = space?.spaceInstanceDetails?.id
    private val partyId = space?.breakoutParty?.partyDetails?.id
    private val clubId = space?.spaceDetails?.clubId

    private val breakoutPartyDetails = space?.breakoutParty?.partyDetails

    /**
     * Both flags compare only instance ids: moving from instance A to B sets both, while null to A
     * sets only entered.
     */
    val hasEnteredSpaceInstance = spaceInstanceId != previousStatus?.spaceInstanceId && spaceInstanceId != null
    val hasExitedSpaceInstance = spaceInstanceId != previousStatus?.spaceInstanceId && previousStatus?.spaceInstanceId != null

    /**
     * Freezes the entry reason for the current party; a change to a non-null partyId makes
     * takeUnless yield null, so the current reason is taken, as it also is whenever the carried
     * reason is null.
     */
    private val partyEnterByProductDefinitionReasonOnPartyEntered: EnteredVia? =
        previousStatus?.partyEnterByProductDefinitionReasonOnPartyEntered
            .takeUnless { partyId != previousStatus?.partyId && partyId != null }
            ?: partyEnterByProductDefinitionReason

    // Passive parties only count when they were entered on purpose (create button or photobooth)
    private val isInPartyByProductDefinition: Boolean = when (breakoutPartyDetails?.status) {
        null -> false
        PartyStatus.PASSIVE -> partyEnterByProductDefinitionReasonOnPartyEntered == CREATE_PARTY_BUTTON || partyEnterByProductDefinitionReasonOnPartyEntered == PHOTOBOOTH
        PartyStatus.SEMI_PASSIVE, PartyStatus.ACTIVE -> true
    }

    /**
     * Also fires inside the same party when it starts counting, for example PASSIVE turning
     * ACTIVE.
     */
    val hasEnteredPartyByProductDefinition = isInPartyByProductDefinition
        && (partyId != previousStatus?.partyId || previousStatus?.isInPartyByProductDefinition != true)

    /**
     * True when not counted now and either the party id changed or the previous snapshot was
     * counted.
     */
    val hasExitedPartyByProductDefinition = (partyId != previousStatus?.partyId || previousStatus?.isInPartyByProductDefinition == true)
        && !isInPartyByProductDefinition

    /**
     * Snapshot pattern: on entry takeUnless drops the carried value so the current one is
     * captured, otherwise the entry-time value is kept; a missing privacy mode counts as unlocked.
     */
    private val isPartyLockedOnPartyEntered: Boolean = previousStatus?.isPartyLockedOnPartyEntered
        .takeUnless { hasEnteredPartyByProductDefinition }
        ?: breakoutPartyDetails?.privacyMode?.isLocked
        ?: false

    private val isCameraEnabledOnPartyEntered: Boolean = previousStatus?.isCameraEnabledOnPartyEntered
        .takeUnless { hasEnteredPartyByProductDefinition }
        ?: isCameraEnabled

    private val isMicrophoneEnabledOnPartyEntered: Boolean = previousStatus?.isMicrophoneEnabledOnPartyEntered
        .takeUnless { hasEnteredPartyByProductDefinition }
        ?: isMicrophoneEnabled

    /**
     * Space-scoped counterpart, reset only on entering a new space instance.
     */
    private val isMicrophoneEnabledOnSpaceEntered: Boolean = previousStatus?.isMicrophoneEnabledOnSpaceEntered
        .takeUnless { hasEnteredSpaceInstance }
        ?: isMicrophoneEnabled

    private val areSpeakersEnabledOnPartyEntered: Boolean = previousStatus?.areSpeakersEnabledOnPartyEntered
        .takeUnless { hasEnteredPartyByProductDefinition }
        ?: areSpeakersEnabled

    private val areSpeakersEnabledOnSpaceEntered: Boolean = previousStatus?.areSpeakersEnabledOnSpaceEntered
        .takeUnless { hasEnteredSpaceInstance }
        ?: areSpeakersEnabled

    /**
     * Counts changes to a non-null party id within one space instance, so parties A, then none,
     * then B give 1, 1, 2, and rejoining A later counts again.
     */
    private val numBreakoutPartiesParticipated: Int = (previousStatus?.numBreakoutPartiesParticipated.takeUnless { hasEnteredSpaceInstance } ?: 0) +
        when {
            partyId != previousStatus?.partyId && partyId != null -> 1
            partyId != previousStatus?.partyId -> 0
            else -> 0
        }

    /**
     * Union of everyone ever in audio range since the space instance was entered.
     */
    private val cumulativeUsersInAudioRange: Set<AccountId> = previousStatus?.cumulativeUsersInAudioRange.takeUnless { hasEnteredSpaceInstance }
        .orEmpty()
        .plus(usersInAudioRange)

    /**
     * Stays true while the party id is unchanged once the party has been ACTIVE, and is cleared on
     * a new party entry unless that party is ACTIVE now.
     */
    private val hasBeenActiveParty: Boolean = (previousStatus?.hasBeenActiveParty.takeUnless { hasEnteredPartyByProductDefinition } ?: false)
        .and(partyId == previousStatus?.partyId)
        .or(breakoutPartyDetails?.status == PartyStatus.ACTIVE)

    /**
     * Fires only on the snapshot where hasBeenActiveParty turns true for this party.
     */
    val hasPartyBecomeActiveForFirstTime = ((partyId != previousStatus?.partyId) ||
        !(previousStatus?.hasBeenActiveParty.takeUnless { hasEnteredPartyByProductDefinition } ?: false)) && hasBeenActiveParty

    /**
     * Elvis binds tighter than ||, so this is (carried ?: false) || differs-from-entry; entering
     * with camera off, turning it on and then off still leaves it true.
     */
    private val hasToggledCamera: Boolean = previousStatus?.hasToggledCamera.takeUnless { hasEnteredPartyByProductDefinition }
        ?: false || isCameraEnabled != isCameraEnabledOnPartyEntered
    private val hasToggledMicrophoneInParty: Boolean = previousStatus?.hasToggledMicrophoneInParty.takeUnless { hasEnteredPartyByProductDefinition }
        ?: false || isMicrophoneEnabled != isMicrophoneEnabledOnPartyEntered
    private val hasToggledMicrophoneInSpace: Boolean = previousStatus?.hasToggledMicrophoneInSpace.takeUnless { hasEnteredSpaceInstance }
        ?: false || isMicrophoneEnabled != isMicrophoneEnabledOnSpaceEntered
    private val hasToggledSpeakersInParty: Boolean = previousStatus?.hasToggledSpeakersInParty.takeUnless { hasEnteredPartyByProductDefinition }
        ?: false || areSpeakersEnabled != areSpeakersEnabledOnPartyEntered
    private val hasToggledSpeakersInSpace: Boolean = previousStatus?.hasToggledSpeakersInSpace.takeUnless { hasEnteredSpaceInstance }
        ?: false || areSpeakersEnabled != areSpeakersEnabledOnSpaceEntered

    /**
     * Appends a game key only when it differs from the last one recorded, so A, A, B, A is stored
     * as A, B, A.
     */
    private val gamesPlayed: List<GameKey> = run {
        val previousGamesPlayed = (previousStatus?.gamesPlayed.takeUnless { hasEnteredPartyByProductDefinition } ?: emptyList())
        val newGamesPlayed = breakoutPartyDetails?.selectedGame?.gameKey?.takeIf { it != previousGamesPlayed.lastOrNull() }

        if (newGamesPlayed != null) {
            previousGamesPlayed.plus(newGamesPlayed)
        } else {
            previousGamesPlayed
        }
    }

    /**
     * Largest participant count seen since entering the party; a missing participant list keeps
     * the carried maximum.
     */
    private val numMaxPartyParticipants: Int = (previousStatus?.numMaxPartyParticipants.takeUnless { hasEnteredPartyByProductDefinition } ?: 0)
        .let {
            val partyParticipants = breakoutPartyDetails?.participants?.size
            if (partyParticipants != null) {
                partyParticipants.coerceAtLeast(minimumValue = it)
            } else {
                it
            }
        }

    /**
     * Every account seen in the party since entry, even those who have left.
     */
    private val cumulativePartyParticipantAccountIds: Set<AccountId> = previousStatus?.cumulativePartyParticipantAccountIds.takeUnless { hasEnteredPartyByProductDefinition }
        .orEmpty()
        .plus(breakoutPartyDetails?.participants?.map { it.accountId }.orEmpty())

    private val friendIds = friends.keys

    private val numUnblurredParticipants = unblurredParticipants.size

    /**
     * These three flags only OR with the previous value and are never reset by an entry flag, so
     * they stay true for the rest of the chain.
     */
    private val didPlayGame: Boolean = previousStatus?.didPlayGame == true || space?.breakoutParty?.partyDetails?.selectedActivity is ActivityDetails.Game
    private val didWatchYoutube: Boolean = previousStatus?.didWatchYoutube == true || space?.breakoutParty?.partyDetails?.selectedActivity is ActivityDetails.YouTube
    private val didPlayPhotobooth: Boolean = previousStatus?.didPlayPhotobooth == true || space?.breakoutParty?.partyDetails?.selectedActivity is ActivityDetails.Photobooth

    /**
     * Null outside a space; friend and participant counts use the current instance, while
     * audio-range and toggle values are cumulative since space entry.
     */
    val pendingSpaceExit = space?.let {
        PendingSpaceExitStorage.PendingExit(
            spaceInstanceId = space.spaceInstanceDetails.id,
            isOwnerOfCurrentSpace = identity != null && space.spaceDetails.ownerId == identity,
            spaceMapId = space.spaceDetails.mapId,
            spaceName = space.spaceDetails.name,
            spaceType = space.spaceDetails.spaceType,
            numDistinctUsersInSpaceInstance = space.spaceInstanceDetails.participants.size,
            numFriendsInSpaceInstance = space.spaceInstanceDetails.participants.map { it.accountId }.intersect(friendIds).size,
            numBreakoutPartiesParticipated = numBreakoutPartiesParticipated,
            numDistinctUsersInAudioRange = cumulativeUsersInAudioRange.size,
            hasToggledMicrophone = hasToggledMicrophoneInSpace,
            hasToggledSpeakers = hasToggledSpeakersInSpace,
            clubId = clubId,
            numCurrentClubMembers = numCurrentClubMembers,
        )
    }

    /**
     * The record is built whenever breakout details exist, then discarded unless the party
     * currently counts by product definition.
     */
    val pendingPartyExit = breakoutPartyDetails?.let {
        PendingPartyExitStorage.PendingExit(
            id = breakoutPartyDetails.id,
            initiallyLocked = isPartyLockedOnPartyEntered,
            currentlyLocked = breakoutPartyDetails.privacyMode.isLocked,
            hasToggledMicrophone = hasToggledMicrophoneInParty,
            hasToggledCamera = hasToggledCamera,
            hasToggledSpeakers = hasToggledSpeakersInParty,
            gamesPlayed = gamesPlayed,
            numMaxMembers = numMaxPartyParticipants,
            allParticipants = cumulativePartyParticipantAccountIds,
            numFriendsInParty = breakoutPartyDetails.participants.map { it.accountId }.intersect(friendIds).size,
            numUnblurredParticipants = numUnblurredParticipants,
            didPlayGame = didPlayGame,
            didPlayPhotobooth = didPlayPhotobooth,
            didWatchYoutube = didWatchYoutube,
        )
    }.takeIf { isInPartyByProductDefinition }
}
