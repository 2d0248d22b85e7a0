/*
 * Reads an optional Id subtable from field slot 0 of a FlatBuffers table, returning null when it
 * is absent.
 */
package live.bunch.bunchverse.v1.space

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

class KaraokeSelection : Table() {

    val karaokeVideoId: Id?
        get() = karaokeVideoId(Id())

    fun karaokeVideoId(obj: Id): Id? {
        val o = __offset(4)
        return if (o != 0) {
            obj.__assign(__indirect(o + bb_pos), bb)
        } else {
            null
        }
    }

    companion object {
    }
}
