/*
 * Reads the partyId field of a FlatBuffers request table.
 */
package live.bunch.bunchverse.v1.space.request_invite_to_party

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

class Request : Table() {

    val partyId: Id?
        get() = partyId(Id())

    /**
     * Vtable slot 4 holds field 0; an offset of 0 means the field is absent, so null is returned.
     */
    fun partyId(obj: Id): Id? {
        val o = __offset(4)
        return if (o != 0) {
            obj.__assign(__indirect(o + bb_pos), bb)
        } else null
    }

    companion object
}
