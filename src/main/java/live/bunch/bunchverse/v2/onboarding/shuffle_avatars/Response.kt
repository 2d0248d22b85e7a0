/*
 * Reads a single byte result from a received FlatBuffers response, giving 0 when it is absent.
 */
package live.bunch.bunchverse.v2.onboarding.shuffle_avatars

import com.google.flatbuffers.Table

class Response : Table() {
    val result : Byte
        get() {
            val o = __offset(4)
                return if(o != 0) bb.get(o + bb_pos) else 0
        }

    companion object {
    }
}
