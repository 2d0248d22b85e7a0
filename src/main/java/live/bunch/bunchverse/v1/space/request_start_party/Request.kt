/*
 * Reads a request whose field 0 is a union type tag and field 1 the union value; the caller reads
 * activitySelectionType first and passes a table of the matching kind to activitySelection.
 */
package live.bunch.bunchverse.v1.space.request_start_party

import com.google.flatbuffers.Table

@Suppress("unused")
class Request : Table() {
  companion object
  val activitySelectionType: UByte
    get() {
      val o = __offset(4)
      // A tag that was never written reads as 0.
      return if (o != 0) bb.get(o + bb_pos).toUByte() else 0u
    }
  fun activitySelection(obj: Table): Table? {
    val offset = __offset(6)
    // __union points obj at the referenced table without checking the tag, so obj must match the
    // type read above.
    return if (offset != 0) __union(obj, offset + bb_pos) else null
  }
}
