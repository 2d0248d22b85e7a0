/*
 * Builds a table with a boolean at field 0 and a required nested-table offset at field 1. The
 * account id table must be finished before this table is opened, because FlatBuffers does not
 * allow building one table while another is open. endAccountBlockedStatus then checks that field 1
 * was set.
 */
package live.bunch.bunchverse.v1.space.update_blocked_statuses

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class AccountBlockedStatus : Table() {
  companion object {
    fun createAccountBlockedStatus(builder: FlatBufferBuilder, isBlocked: Boolean, accountIdOffset: Int): Int {
      builder.startTable(2)
      addAccountId(builder, accountIdOffset)
      // The 4-byte offset is added before the 1-byte boolean so larger fields are placed first and
      // padding stays low.
      addIsBlocked(builder, isBlocked)
      return endAccountBlockedStatus(builder)
    }
    /**
     * false is the default, so a false value is not stored and still reads back as false.
     */
    fun addIsBlocked(builder: FlatBufferBuilder, isBlocked: Boolean) = builder.addBoolean(0, isBlocked, false)
    fun addAccountId(builder: FlatBufferBuilder, accountId: Int) = builder.addOffset(1, accountId, 0)
    fun endAccountBlockedStatus(builder: FlatBufferBuilder): Int {
      val o = builder.endTable()
      // 6 is the vtable position of field 1; if addAccountId was never called, required throws
      // instead of returning an incomplete table.
      builder.required(o, 6) // account_id
      return o
    }
  }
}
