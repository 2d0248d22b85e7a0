/*
 * Reads a table whose slot at vtable offset 4 holds an offset to a separate Id table.
 */
package live.bunch.bunchverse.v1.space

import com.google.flatbuffers.Table

@Suppress("unused")
class YoutubeSelection : Table() {
    /**
     * Each read allocates a new Id, and an absent field gives null; pass a reused Id to the
     * function form instead.
     */
    val videoId: live.bunch.bunchverse.v1.common.Id?
        get() = videoId(live.bunch.bunchverse.v1.common.Id())

    fun videoId(obj: live.bunch.bunchverse.v1.common.Id): live.bunch.bunchverse.v1.common.Id? {
        val o = __offset(4)
        return if (o != 0) obj.__assign(
            __indirect(o + bb_pos),
            bb
        ) else null
    }

    companion object
}
