/*
 * Reads a portal-join request. It holds two Id references and an account count, each found through
 * the table's vtable, so absent fields read as null or 0.
 */
package live.bunch.bunchverse.v1.space.request_join_portal

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

class Request : Table() {

    /**
     * Each access allocates a new Id; call sessionId(obj) to reuse one instance.
     */
    val sessionId: Id?
        get() = sessionId(Id())

    fun sessionId(obj: Id): Id? {
        val o = __offset(4)
        return if (o != 0) {
            obj.__assign(__indirect(o + bb_pos), bb)
        } else null
    }

    /**
     * The Space ID where the portal leads to
     */
    val destinationSpaceId: Id?
        get() = destinationSpaceId(Id())

    /**
     * The Space ID where the portal leads to
     */
    fun destinationSpaceId(obj: Id): Id? {
        val o = __offset(6)
        return if (o != 0) {
            obj.__assign(__indirect(o + bb_pos), bb)
        } else null
    }

    /**
     * Vtable slot 8 holds field 2, a 4-byte int read in place with no indirection; it defaults to
     * 0.
     */
    val numAccounts: Int
        get() {
            val o = __offset(8)
            return if (o != 0) {
                bb.getInt(o + bb_pos)
            } else 0
        }

    companion object
}
