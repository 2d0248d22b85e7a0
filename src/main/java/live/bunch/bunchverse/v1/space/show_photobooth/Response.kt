/*
 * Reads a response's byte result, falling back to 0 when the buffer lacks that field.
 */
package live.bunch.bunchverse.v1.space.show_photobooth

import com.google.flatbuffers.Table

class Response : Table() {
    companion object {
    }

    val result: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }
}
