/*
 * Reads one result byte from vtable slot 0, or returns 0 when the field is absent.
 */
package live.bunch.bunchverse.v1.onboarding.show_avatar_shuffler

import com.google.flatbuffers.Table

class Response : Table() {

    val result: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }

    companion object
}
