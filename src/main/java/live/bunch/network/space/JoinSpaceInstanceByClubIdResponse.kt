/*
 * Result of joining a space instance by club id: the space and instance details, an RTC token for
 * the instance and its breakout parties.
 */
package live.bunch.network.space

import live.bunch.model.PartyDetails
import live.bunch.model.RtcToken
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceInstanceDetails

/**
 * The parties are a Set, so equal PartyDetails appear only once.
 */
data class JoinSpaceInstanceByClubIdResponse(
    val spaceDetails: SpaceDetails,
    val spaceInstanceDetails: SpaceInstanceDetails,
    val rtcSpaceInstanceAuthToken: RtcToken,
    val breakoutParties: Set<PartyDetails>,
)
