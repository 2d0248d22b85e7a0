/*
 * Reads an event with an optional offset to a nested Id table in field 0 and a state byte in field
 * 1.
 */
package live.bunch.bunchverse.v1.space.simulation_state_changed_event

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

@Suppress("unused")
class SimulationStateChangedEvent : Table() {
  companion object
  val instanceId: Id? get() = instanceId(Id())
  fun instanceId(obj: Id): Id? {
    val offset = __offset(4)
    // A zero vtable entry means the field is absent, so null is returned.
    return if (offset != 0) obj.__assign(__indirect(offset + bb_pos), bb) else null
  }
  val state: Byte
    get() {
      val o = __offset(6)
      // A missing state reads as 0, the same as a stored 0.
      return if (o != 0) bb.get(o + bb_pos) else 0
    }
}
