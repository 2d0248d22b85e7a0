/*
 * Reads the result byte from the table's first slot, giving 0 when the field is absent.
 */
package live.bunch.bunchverse.v1.profile_screen.show_profile_screen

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
