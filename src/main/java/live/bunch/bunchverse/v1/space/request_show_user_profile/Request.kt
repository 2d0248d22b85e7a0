/*
 * Reads a table whose one optional field, at vtable slot 4, is an offset to a nested Id table.
 */
package live.bunch.bunchverse.v1.space.request_show_user_profile

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

@Suppress("unused")
class Request : Table() {
  companion object
  /**
   * Allocates a new Id on every read; call accountId(obj) to reuse one.
   */
  val accountId: Id? get() = accountId(Id())
  fun accountId(obj: Id): Id? {
    val offset = __offset(4)
    return if (offset != 0) obj.__assign(__indirect(offset + bb_pos), bb) else null
  }
}
