/*
 * Exception for a locked breakout party that records which single identifier it concerns: a party
 * id, a share code or a space instance id.
 */
package live.bunch.network.space

import live.bunch.model.PartyId
import live.bunch.model.ShareCode
import live.bunch.model.space.SpaceInstanceId

/**
 * Each public constructor sets one field and leaves the others null; being a data class, equality
 * compares all three.
 */
data class BreakoutPartyLockedException private constructor(val partyId: PartyId?, val shareCode: ShareCode?, private val spaceInstanceId: SpaceInstanceId?) : Exception("Breakout party is locked") {
    constructor(partyId: PartyId) : this(partyId, null, null)
    /**
     * Any kind of share code is stored as a PartyCode built from its raw value.
     */
    constructor(shareCode: ShareCode) : this(null, ShareCode.PartyCode(shareCode.rawValue), null)
    constructor(spaceInstanceId: SpaceInstanceId) : this(null, null, spaceInstanceId)
}
