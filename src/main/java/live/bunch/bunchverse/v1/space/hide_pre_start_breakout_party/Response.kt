/*
 * Exposes one byte, result, read from slot 4 of the table, where an absent field reads as 0.
 */
package live.bunch.bunchverse.v1.space.hide_pre_start_breakout_party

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
