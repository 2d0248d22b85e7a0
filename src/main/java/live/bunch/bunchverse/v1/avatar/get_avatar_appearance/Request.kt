/*
 * Defines a read-only FlatBuffers request that holds an optional nested account Id table.
 */
package live.bunch.bunchverse.v1.avatar.get_avatar_appearance

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

@Suppress("PackageName", "unused")
class Request : Table() {
    companion object {
    }

    val accountId: Id?
        get() = accountId(Id())

    /**
     * Points the caller's Id object at the nested table so it can be reused. Returns null when
     * field 0 is missing.
     */
    fun accountId(obj: Id): Id? {
        val o = __offset(4)
        return if (o != 0) {
            obj.__assign(__indirect(o + bb_pos), bb)
        } else {
            null
        }
    }
}
