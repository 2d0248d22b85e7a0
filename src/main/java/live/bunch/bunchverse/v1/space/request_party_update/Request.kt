/*
 * Reads a party update request, made of a party Id reference and a privacy mode byte.
 */
package live.bunch.bunchverse.v1.space.request_party_update

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

class Request : Table() {

    val partyId: Id?
        get() = partyId(Id())

    fun partyId(obj: Id): Id? {
        val o = __offset(4)
        return if (o != 0) {
            obj.__assign(__indirect(o + bb_pos), bb)
        } else null
    }

    val privacyMode: Byte
        get() {
            val o = __offset(6)
            return if (o != 0) {
                // An absent field reads as 0, the same as an explicit 0, so the two cannot be told
                // apart.
                bb.get(o + bb_pos)
            } else 0
        }

    companion object
}
