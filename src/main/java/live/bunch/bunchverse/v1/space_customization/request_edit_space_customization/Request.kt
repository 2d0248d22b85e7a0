/*
 * Reads an optional nested SlotDetails table from a FlatBuffers request.
 */
package live.bunch.bunchverse.v1.space_customization.request_edit_space_customization

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.space_customization.SlotDetails

class Request : Table() {
    val slotDetails: SlotDetails?
        get() = slotDetails(SlotDetails())

    fun slotDetails(obj: SlotDetails): SlotDetails? {
        val o = __offset(4)
        // The slot stores a relative offset; __indirect turns it into the nested table's position,
        // and an absent field gives null.
        return if (o != 0) obj.__assign(__indirect(o + bb_pos), bb) else null
    }

    companion object {
    }
}
