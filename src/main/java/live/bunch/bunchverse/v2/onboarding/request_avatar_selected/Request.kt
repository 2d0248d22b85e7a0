/*
 * Reads a union field from a FlatBuffers request into a table the caller supplies, or gives null
 * when the field is absent.
 */
package live.bunch.bunchverse.v2.onboarding.request_avatar_selected

import com.google.flatbuffers.Table

class Request : Table() {
    fun avatarSelected(obj: Table) : Table? {
        val o = __offset(6)
        return if(o != 0) __union(obj, o + bb_pos) else null
    }

    companion object {
    }
}
