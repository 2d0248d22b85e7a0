/*
 * Reads a participants-changed response, whose result is the byte at slot 0, or 0 when the field
 * is absent.
 */
package live.bunch.bunchverse.v1.space.participants_changed

import com.google.flatbuffers.Table

@Suppress("unused")
class Response : Table() {

    val result : Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }

    companion object {
    }
}
