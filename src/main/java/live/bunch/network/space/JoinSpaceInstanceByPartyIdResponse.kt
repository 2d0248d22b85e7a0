/*
 * Carries the result of joining a space instance by party id: space and instance details, an RTC
 * token, and breakout party data.
 */
package live.bunch.network.space

import live.bunch.model.PartyDetails
import live.bunch.model.RtcToken
import live.bunch.model.space.PresentBreakOutParty
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceInstanceDetails

/**
 * presentBreakOutParty may be null; breakoutParties is a Set, so equal PartyDetails entries appear
 * only once.
 */
data class JoinSpaceInstanceByPartyIdResponse(
    val spaceDetails: SpaceDetails,
    val spaceInstanceDetails: SpaceInstanceDetails,
    val rtcSpaceInstanceAuthToken: RtcToken,
    val presentBreakOutParty: PresentBreakOutParty?,
    val breakoutParties: Set<PartyDetails>,
)
