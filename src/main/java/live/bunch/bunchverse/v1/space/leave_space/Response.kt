/*
 * Reads the single byte field, result, from a FlatBuffers response table, giving 0 when the field
 * is absent.
 */
package live.bunch.bunchverse.v1.space.leave_space

import com.google.flatbuffers.Table

@Suppress("unused")
class Response : Table() {
    companion object {
    }

    val result: Byte
        get() {
            val o = __offset(4);
            return if (o != 0) bb.get(o + bb_pos) else 0
        }
}
