package live.bunch.model.space

import live.bunch.model.RtcToken
import live.bunch.model.ShareCode

data class Space(
    val spaceDetails: SpaceDetails,
    val spaceInstanceDetails: SpaceInstanceDetails,
    val rtcToken: RtcToken,
    val breakoutParty: PresentBreakOutParty?,
) {
    /**
     * Prefers the breakout party's code when one is present; otherwise falls back to the space
     * instance code. Computed once, since the class is immutable.
     */
    val shareCode: ShareCode by lazy {
        val breakoutPartyCode = breakoutParty?.partyDetails?.code
        return@lazy if (breakoutPartyCode != null) {
            breakoutPartyCode
        } else {
            spaceInstanceDetails.code
        }
    }
    /**
     * True only when the space details carry experience details.
     */
    val isExperienceSpace: Boolean by lazy { spaceDetails.experienceDetails != null }
    /**
     * True only when a breakout party is present: its activity can be changed or ended.
     */
    val canChangeActivitySelection: Boolean by lazy { breakoutParty != null }
}
