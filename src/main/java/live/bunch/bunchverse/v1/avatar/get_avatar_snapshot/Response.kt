/*
 * Reads a reply that holds a one-byte result, which is 0 when absent, and an avatar image as a
 * byte vector.
 */
package live.bunch.bunchverse.v1.avatar.get_avatar_snapshot

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

class Response : Table() {
    companion object

    val result: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb[o + bb_pos] else 0
        }

    val avatarImageAsByteBuffer: ByteBuffer
        get() = __vector_as_bytebuffer(6, 1)
}
