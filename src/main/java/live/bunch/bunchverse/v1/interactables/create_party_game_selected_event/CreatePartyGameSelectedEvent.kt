/*
 * Reads a FlatBuffers table with one optional Id sub-table in vtable slot 0.
 */
package live.bunch.bunchverse.v1.interactables.create_party_game_selected_event

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

class CreatePartyGameSelectedEvent : Table() {

    val gameId: Id?
        get() = gameId(Id())

    /**
     * Fills the caller's obj instead of allocating, and returns null when absent.
     */
    fun gameId(obj: Id): Id? {
        val o = __offset(4)
        return if (o != 0) obj.__assign(__indirect(o + bb_pos), bb) else null
    }

    companion object
}
