/*
 * Reads a variant request's experiment Id; the property allocates a fresh Id per access, while
 * experimentId(obj) refills a caller-supplied one.
 */
package live.bunch.bunchverse.v1.experiments.request_variant

import com.google.flatbuffers.Table

import live.bunch.bunchverse.v1.common.Id

class Request : Table() {
    companion object {
    }

    val experimentId: Id?
        get() = experimentId(Id())

    fun experimentId(obj: Id): Id? {
        val o = __offset(4)
        return if (o != 0) obj.__assign(__indirect(o + bb_pos), bb) else null
    }
}
