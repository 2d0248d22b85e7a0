/*
 * Reads the result byte from field 0, returning 0 when the response omits it.
 */
package live.bunch.bunchverse.v1.space.update_blocked_statuses

import com.google.flatbuffers.Table

@Suppress("unused")
class Response : Table() {
  companion object
  val result: Byte
    get() {
      val o = __offset(4)
      return if (o != 0) bb.get(o + bb_pos) else 0
    }
}
