/*
 * Holds the data returned when a home space instance is started: the space and instance details,
 * an RTC token, and any present breakout party.
 */
package live.bunch.network.space

import live.bunch.model.RtcToken
import live.bunch.model.space.PresentBreakOutParty
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceInstanceDetails

data class StartHomeSpaceInstanceResponse(
    val spaceDetails: SpaceDetails,
    val spaceInstanceDetails: SpaceInstanceDetails,
    val rtcSpaceInstanceAuthToken: RtcToken,
    val presentBreakOutParty: PresentBreakOutParty?,
)
