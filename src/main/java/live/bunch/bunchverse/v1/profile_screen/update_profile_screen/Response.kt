/*
 * Reads one byte, result, from the first slot, and falls back to 0 when it was not written.
 */
package live.bunch.bunchverse.v1.profile_screen.update_profile_screen

import com.google.flatbuffers.Table

class Response : Table() {

    val result: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }

    companion object {
    }
}
