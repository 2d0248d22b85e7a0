package live.bunch.bunchverse.v1.space.request_leave_or_end_party

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

class Request : Table() {

    val partyId: Id?
        get() = partyId(Id())

    fun partyId(obj: Id): Id? {
        // A zero vtable offset means partyId was never written, and null is returned.
        val o = __offset(4)
        return if (o != 0) {
            obj.__assign(__indirect(o + bb_pos), bb)
        } else null
    }

    companion object
}
