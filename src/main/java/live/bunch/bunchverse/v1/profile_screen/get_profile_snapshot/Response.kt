/*
 * Reads a FlatBuffers table holding a result byte in slot 0, which reads as 0 when absent, and a
 * profileImage byte vector in slot 1.
 */
package live.bunch.bunchverse.v1.profile_screen.get_profile_snapshot

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

class Response : Table() {

    val result: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }

    val profileImageAsByteBuffer: ByteBuffer
        get() = __vector_as_bytebuffer(6, 1)

    companion object {
    }
}
