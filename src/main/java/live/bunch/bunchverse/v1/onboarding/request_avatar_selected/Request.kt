/*
 * Reads a union value at vtable slot 1 (offset 6) into the caller-supplied table, or null when
 * absent.
 */
package live.bunch.bunchverse.v1.onboarding.request_avatar_selected

import com.google.flatbuffers.Table

class Request : Table() {

    fun avatarSelected(obj: Table): Table? {
        val o = __offset(6)
        return if (o != 0) __union(obj, o + bb_pos) else null
    }

    companion object
}
