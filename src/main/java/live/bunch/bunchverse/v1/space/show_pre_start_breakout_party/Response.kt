/*
 * Reads the result byte from field 0, yielding 0 when the field is absent.
 */
package live.bunch.bunchverse.v1.space.show_pre_start_breakout_party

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
