/*
 * Carries what is needed to restore a space instance: space and instance details, an RTC token,
 * breakout party data and the user's media settings.
 */
package live.bunch.network.space

import live.bunch.model.PartyDetails
import live.bunch.model.PartyMediaSettings
import live.bunch.model.RtcToken
import live.bunch.model.space.PresentBreakOutParty
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceInstanceDetails

/**
 * Besides the fields the join responses hold, it also carries userMediaSettings.
 */
data class RestoreSpaceInstanceResponse(
    val spaceDetails: SpaceDetails,
    val spaceInstanceDetails: SpaceInstanceDetails,
    val rtcSpaceInstanceAuthToken: RtcToken,
    val presentBreakOutParty: PresentBreakOutParty?,
    val userMediaSettings: PartyMediaSettings,
    val breakoutParties: Set<PartyDetails>,
)
