/*
 * Reads an event table: instanceId follows the offset in slot 4 to an Id table, and state reads a
 * single byte from slot 6.
 */
package live.bunch.bunchverse.v1.space.connection_status_changed_event

import com.google.flatbuffers.Table

@Suppress("unused")
class ConnectionStatusChangedEvent : Table() {
    val instanceId: live.bunch.bunchverse.v1.common.Id?
        get() = instanceId(live.bunch.bunchverse.v1.common.Id())

    fun instanceId(obj: live.bunch.bunchverse.v1.common.Id): live.bunch.bunchverse.v1.common.Id? {
        val o = __offset(4)
        return if (o != 0) obj.__assign(
            __indirect(o + bb_pos),
            bb
        ) else null
    }

    val state: Byte
        get() {
            val o = __offset(6)
            // An unwritten state reads as 0, the same value as a written zero, so the two cannot
            // be told apart.
            return if (o != 0) bb.get(o + bb_pos) else 0
        }

    companion object
}
