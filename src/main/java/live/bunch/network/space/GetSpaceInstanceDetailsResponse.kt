/*
 * Response with space and instance details; the instance details are private, so only spaceDetails
 * is readable outside the class.
 */
package live.bunch.network.space

import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceInstanceDetails

data class GetSpaceInstanceDetailsResponse(
    val spaceDetails: SpaceDetails,
    private val spaceInstanceDetails: SpaceInstanceDetails,
)
