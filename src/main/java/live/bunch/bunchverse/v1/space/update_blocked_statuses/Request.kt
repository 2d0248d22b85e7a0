/*
 * Builds the request around one required offset at field 0, which must have been created earlier
 * on the same builder. createAccountBlockedStatusVector can pack several offsets into a vector
 * beforehand, and endRequest checks that field 0 was written.
 */
package live.bunch.bunchverse.v1.space.update_blocked_statuses

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class Request : Table() {
  companion object {
    fun createRequest(builder: FlatBufferBuilder, accountBlockedStatusOffset: Int): Int {
      builder.startTable(1)
      addAccountBlockedStatus(builder, accountBlockedStatusOffset)
      return endRequest(builder)
    }
    fun addAccountBlockedStatus(builder: FlatBufferBuilder, accountBlockedStatus: Int) = builder.addOffset(0, accountBlockedStatus, 0)
    fun createAccountBlockedStatusVector(builder: FlatBufferBuilder, data: IntArray): Int {
      // Each element is a 4-byte offset aligned to 4 bytes, and space is reserved for data.size of
      // them.
      builder.startVector(4, data.size, 4)
      // The builder writes back to front, so going from the last index keeps data's order when the
      // vector is read. For data = [a, b, c] it adds c, b, a. Empty data gives an empty vector.
      for (i in data.size - 1 downTo 0) {
        builder.addOffset(data[i])
      }
      return builder.endVector()
    }
    fun endRequest(builder: FlatBufferBuilder): Int {
      val o = builder.endTable()
      // 4 is the vtable position of field 0; endRequest throws if addAccountBlockedStatus was
      // skipped.
      builder.required(o, 4) // account_blocked_status
      return o
    }
  }
}
