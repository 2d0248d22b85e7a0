/*
 * Reads the partyId reference from a breakout view request table.
 */
package live.bunch.bunchverse.v1.space.request_show_breakout_party_view

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

class Request : Table() {

    val partyId: Id?
        get() = partyId(Id())

    fun partyId(obj: Id): Id? {
        // obj is repointed at the nested table, so one instance can be reused across reads.
        val o = __offset(4)
        return if (o != 0) {
            obj.__assign(__indirect(o + bb_pos), bb)
        } else null
    }

    companion object
}
