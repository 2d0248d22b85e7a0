/*
 * Reads a single byte result from a received FlatBuffers response table.
 */
package live.bunch.bunchverse.v2.onboarding.hide_onboarding

import com.google.flatbuffers.Table

class Response : Table() {
    val result : Byte
        get() {
            // Vtable offset 4 is the first field, and 0 means the field was not written, so result
            // reads as 0.
            val o = __offset(4)
                return if(o != 0) bb.get(o + bb_pos) else 0
        }

    companion object {
    }
}
