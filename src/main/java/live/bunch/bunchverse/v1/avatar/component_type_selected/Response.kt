/*
 * Reads the one-byte result of a reply, or 0 when the field is absent.
 */
package live.bunch.bunchverse.v1.avatar.component_type_selected

import com.google.flatbuffers.Table

class Response : Table() {
    companion object

    val result: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb[o + bb_pos] else 0
        }
}
