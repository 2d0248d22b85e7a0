/*
 * Reads the table's single byte field, returning 0 when the field is absent.
 */
package live.bunch.bunchverse.v1.space.update_space_metadata

import com.google.flatbuffers.Table

class Response : Table() {
    companion object
    val result: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }
}
