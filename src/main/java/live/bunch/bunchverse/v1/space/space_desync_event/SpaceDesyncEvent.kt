/*
 * Reads an event whose one optional field is an offset to a nested Id table. spaceInstanceId
 * returns null when that field is absent and otherwise reuses the passed obj, while the property
 * allocates a new Id on every read.
 */
package live.bunch.bunchverse.v1.space.space_desync_event

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

@Suppress("unused")
class SpaceDesyncEvent : Table() {
  companion object
  val spaceInstanceId: Id? get() = spaceInstanceId(Id())
  fun spaceInstanceId(obj: Id): Id? {
    val offset = __offset(4)
    return if (offset != 0) obj.__assign(__indirect(offset + bb_pos), bb) else null
  }
}
