/*
 * Reads one result byte from vtable offset 4, returning 0 when the field was not written.
 */
package live.bunch.bunchverse.v1.space.breakout_parties_changed

import com.google.flatbuffers.Table

@Suppress("unused")
class Response : Table() {
    val result: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }

    companion object
}
