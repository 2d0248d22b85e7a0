/*
 * Reads an optional nested Id table from this table's first slot.
 */
package live.bunch.bunchverse.v1.profile_screen.tapped_emote_event

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

class TappedEmoteEvent : Table() {

    val emote: Id? get() = emote(Id())
    /**
     * Reuses obj instead of allocating a new Id; returns null when the field is absent.
     */
    fun emote(obj: Id): Id? {
        val o = __offset(4)
        return if (o != 0) obj.__assign(__indirect(o + bb_pos), bb) else null
    }

    companion object {
    }
}
