package live.bunch.video

import live.bunch.model.GameStatus
import live.bunch.model.PartyDetails
import live.bunch.model.PartyStatus
import live.bunch.model.space.SpaceType

/**
 * A passive party never joins the channel. A semi-passive one joins only with someone in game, or
 * in a HOME space.
 */
fun PartyDetails.shouldJoinBreakoutPartyAgoraChannel(spaceType: SpaceType): Boolean {
    val hasInGameParticipant = participants.any { it.gameStatus?.status == GameStatus.IN_GAME }
    return when (status) {
        PartyStatus.SEMI_PASSIVE -> hasInGameParticipant || spaceType == SpaceType.HOME
        PartyStatus.ACTIVE -> true
        PartyStatus.PASSIVE -> false
    }
}
