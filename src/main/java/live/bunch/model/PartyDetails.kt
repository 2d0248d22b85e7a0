package live.bunch.model

import live.bunch.model.activity.ActivityDetails
import live.bunch.model.space.SpaceInstanceId

data class PartyDetails(
    val id: PartyId,
    val code: ShareCode.PartyCode,
    val status: PartyStatus,
    val type: PartyType,
    val privacyMode: PartyPrivacyMode,
    val participants: List<PartyParticipant>,
    val selectedActivity: ActivityDetails?,
    val spaceInstanceId: SpaceInstanceId?,
    val partyMode: PartyMode
) {
    /**
     * Only a game activity with a non-empty session id counts as linked; an empty string is
     * treated like no session.
     */
    val isGameSessionLinked: Boolean
        get() =
            when (selectedActivity) {
                is ActivityDetails.Game -> !selectedActivity.gameSelection.gameSessionId.isEmpty
                else -> false
            }

    /**
     * Null for any activity other than a game, including no activity.
     */
    val selectedGame: GameSelection?
        get() =
            when (selectedActivity) {
                is ActivityDetails.Game -> selectedActivity.gameSelection
                else -> null
            }
}
