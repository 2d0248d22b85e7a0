/*
 * Reads a hide-breakout-party-view request whose slot 0 points, through __indirect, to a child Id
 * table.
 */
package live.bunch.bunchverse.v1.space.request_hide_breakout_party_view

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

@Suppress("unused")
class Request : Table() {

    fun partyId(obj: Id ) : Id? {
        val o = __offset(4)
        return if (o != 0)  obj.__assign(__indirect(o + bb_pos), bb) else null
    }
    /**
     * Each read allocates a new Id; call partyId(obj) to reuse one.
     */
    val partyId : Id?
        get() = partyId(Id())

    companion object {
    }
}
