/*
 * Response holding the details of the home space as a single value.
 */
package live.bunch.network.space

import live.bunch.model.space.SpaceDetails

data class GetHomeSpaceResponse(
    val spaceDetails: SpaceDetails,
)
