/*
 * Reads a one-byte result from slot 0 of a FlatBuffers table, giving 0 when absent.
 */
package live.bunch.bunchverse.v1.space_customization.category_selected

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
