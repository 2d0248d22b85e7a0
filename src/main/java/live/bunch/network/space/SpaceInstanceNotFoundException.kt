/*
 * An exception for a missing space instance; of its optional ids, only partyId is readable by
 * callers.
 */
package live.bunch.network.space

import live.bunch.model.PartyId
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.SpaceInstanceId

class SpaceInstanceNotFoundException(
    private val instanceId: SpaceInstanceId? = null,
    val partyId: PartyId? = null,
    private val clubId: ClubId? = null,
) : Exception("Space instance not found")
