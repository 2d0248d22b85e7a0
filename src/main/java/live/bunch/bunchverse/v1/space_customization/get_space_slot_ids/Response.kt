/*
 * Reads a one-byte result and a vector of SlotDetails tables from a FlatBuffers response;
 * slotDetailsLength gives the count for indexing slotDetails.
 */
package live.bunch.bunchverse.v1.space_customization.get_space_slot_ids

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.space_customization.SlotDetails

class Response : Table() {
    val result: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }

    /**
     * Allocates a new SlotDetails per call; the two-argument form lets a caller reuse one object.
     */
    fun slotDetails(j: Int): SlotDetails? = slotDetails(SlotDetails(), j)

    fun slotDetails(obj: SlotDetails, j: Int): SlotDetails? {
        val o = __offset(6)
        return if (o != 0) {
            // Each entry is a 4-byte relative offset, so element j starts at j * 4; keep j below
            // slotDetailsLength.
            obj.__assign(__indirect(__vector(o) + j * 4), bb)
        } else null
    }

    val slotDetailsLength: Int
        get() {
            val o = __offset(6)
            return if (o != 0) __vector_len(o) else 0
        }

    companion object {
    }
}
