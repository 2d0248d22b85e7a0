/*
 * An exception for a missing space; the optional spaceId stays private.
 */
package live.bunch.network.space

import live.bunch.model.space.SpaceId

class SpaceNotFoundException(
    private val spaceId: SpaceId? = null,
) : Exception("Space not found")
