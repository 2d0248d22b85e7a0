/*
 * Result of joining by instance id, with the same fields as the join-by-code result: details, RTC
 * token and breakout parties.
 */
package live.bunch.network.space

import live.bunch.model.PartyDetails
import live.bunch.model.RtcToken
import live.bunch.model.space.PresentBreakOutParty
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceInstanceDetails

data class JoinSpaceInstanceByInstanceIdResponse(
    val spaceDetails: SpaceDetails,
    val spaceInstanceDetails: SpaceInstanceDetails,
    val rtcSpaceInstanceAuthToken: RtcToken,
    val presentBreakOutParty: PresentBreakOutParty?,
    val breakoutParties: Set<PartyDetails>,
)
