/*
 * Reads a join-space response. result is the byte in slot 0, or 0 when it is absent, and error is
 * the string in slot 1, or null.
 */
package live.bunch.bunchverse.v1.space.join_space

import com.google.flatbuffers.Table

@Suppress("unused")
class Response : Table() {

    val result : Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }
    val error : String?
        get() {
            val o = __offset(6)
            return if (o != 0) __string(o + bb_pos) else null
        }

    companion object {
    }
}
