/*
 * Holds the space details, instance details and RTC token returned when a breakout party starts;
 * presentBreakOutParty may be null.
 */
package live.bunch.network.space

import live.bunch.model.RtcToken
import live.bunch.model.space.PresentBreakOutParty
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceInstanceDetails

data class StartBreakoutPartyResponse(
    val spaceDetails: SpaceDetails,
    val spaceInstanceDetails: SpaceInstanceDetails,
    val rtcSpaceInstanceAuthToken: RtcToken,
    val presentBreakOutParty: PresentBreakOutParty?
)
