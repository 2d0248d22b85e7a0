/*
 * Result of joining a space instance by code: the space and instance details, an RTC token and the
 * breakout parties.
 */
package live.bunch.network.space

import live.bunch.model.PartyDetails
import live.bunch.model.RtcToken
import live.bunch.model.space.PresentBreakOutParty
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceInstanceDetails

data class JoinSpaceInstanceByCodeResponse(
    val spaceDetails: SpaceDetails,
    val spaceInstanceDetails: SpaceInstanceDetails,
    val rtcSpaceInstanceAuthToken: RtcToken,
    val presentBreakOutParty: PresentBreakOutParty?,
    val breakoutParties: Set<PartyDetails>,
)
