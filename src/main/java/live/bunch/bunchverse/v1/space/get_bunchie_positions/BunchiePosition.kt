/*
 * Reads one position record: accountId follows an offset at vtable slot 4 to a separate Id table,
 * while position is a Vector3 struct stored inline at slot 6. __assign repoints this object at
 * another table in a buffer, so a single instance can be reused while walking a vector of records.
 */
package live.bunch.bunchverse.v1.space.get_bunchie_positions

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

@Suppress("unused")
class BunchiePosition : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): BunchiePosition {
        __init(_i, _bb)
        return this
    }

    val accountId: live.bunch.bunchverse.v1.common.Id?
        get() = accountId(live.bunch.bunchverse.v1.common.Id())

    fun accountId(obj: live.bunch.bunchverse.v1.common.Id): live.bunch.bunchverse.v1.common.Id? {
        val o = __offset(4)
        return if (o != 0) obj.__assign(
            __indirect(o + bb_pos),
            bb
        ) else null
    }

    val position: live.bunch.bunchverse.v1.common.Vector3?
        get() = position(live.bunch.bunchverse.v1.common.Vector3())

    fun position(obj: live.bunch.bunchverse.v1.common.Vector3): live.bunch.bunchverse.v1.common.Vector3? {
        val o = __offset(6)
        // There is no __indirect here because a struct sits inside the table itself, so the
        // field's own address is passed straight to Vector3.
        return if (o != 0) obj.__assign(
            o + bb_pos,
            bb
        ) else null
    }

    companion object
}
