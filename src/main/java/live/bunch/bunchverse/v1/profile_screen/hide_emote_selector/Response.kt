/*
 * Reads one byte, result, from the table's first slot, yielding 0 when the field is not stored.
 */
package live.bunch.bunchverse.v1.profile_screen.hide_emote_selector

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
