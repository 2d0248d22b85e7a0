/*
 * Reads a single byte result from a received FlatBuffers response table.
 */
package live.bunch.bunchverse.v2.onboarding.show_onboarding

import com.google.flatbuffers.Table

class Response : Table() {
    val result : Byte
        get() {
            val o = __offset(4)
                // A zero offset means the field is absent, so result defaults to 0.
                return if(o != 0) bb.get(o + bb_pos) else 0
        }

    companion object {
    }
}
