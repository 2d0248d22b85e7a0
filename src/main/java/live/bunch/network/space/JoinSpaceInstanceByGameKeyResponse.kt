/*
 * Groups what comes back from joining a space instance by game key. It holds the space and
 * instance details, an RTC auth token, a nullable present breakout party and a set of breakout
 * parties, in which parties that are equal collapse into one entry.
 */
package live.bunch.network.space

import live.bunch.model.PartyDetails
import live.bunch.model.RtcToken
import live.bunch.model.space.PresentBreakOutParty
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceInstanceDetails

data class JoinSpaceInstanceByGameKeyResponse(
    val spaceDetails: SpaceDetails,
    val spaceInstanceDetails: SpaceInstanceDetails,
    val rtcSpaceInstanceAuthToken: RtcToken,
    val presentBreakOutParty: PresentBreakOutParty?,
    val breakoutParties: Set<PartyDetails>,
)
