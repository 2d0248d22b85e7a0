/*
 * Reads the experiment Id table referenced from an exposure event; the property allocates a new Id
 * per read, and null means unset.
 */
package live.bunch.bunchverse.v1.experiments.exposure_event

import com.google.flatbuffers.Table

import live.bunch.bunchverse.v1.common.Id

class ExperimentExposureEvent : Table() {
    companion object {
    }

    val experimentId: Id?
        get() = experimentId(Id())

    fun experimentId(obj: Id): Id? {
        val o = __offset(4)
        return if (o != 0) obj.__assign(__indirect(o + bb_pos), bb) else null
    }
}
