/*
 * Reads the result byte from slot 0 of the table, returning 0 when that field is not present.
 */
package live.bunch.bunchverse.v1.profile_screen.hide_profile_screen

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
