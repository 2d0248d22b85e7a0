/*
 * Reads a one-byte result from field slot 0 of a FlatBuffers table, giving 0 when the field is
 * absent.
 */
package live.bunch.bunchverse.v1.rewards.show_rewards_screen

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
