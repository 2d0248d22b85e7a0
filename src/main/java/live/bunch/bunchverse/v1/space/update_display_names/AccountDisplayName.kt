/*
 * Builds one flatbuffer table that pairs a display-name offset with an account-id offset, both
 * already written into the same builder. createAccountDisplayName opens a two-slot table, stores
 * both offsets and seals it through endAccountDisplayName, returning the table offset.
 */
package live.bunch.bunchverse.v1.space.update_display_names

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class AccountDisplayName : Table() {
    companion object {
        fun addDisplayName(builder: FlatBufferBuilder, displayName: Int) = builder.addOffset(0, displayName, 0)
        fun addAccountId(builder: FlatBufferBuilder, accountId: Int) = builder.addOffset(1, accountId, 0)
        fun endAccountDisplayName(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            // Bytes 4 and 6 are the vtable entries of slots 0 and 1; addOffset skips a zero
            // offset, so passing 0 for either field makes these checks fail.
            builder.required(o, 4)
            builder.required(o, 6)
            return o
        }

        fun createAccountDisplayName(
            builder: FlatBufferBuilder,
            displayNameOffset: Int,
            accountIdOffset: Int,
        ): Int {
            builder.startTable(2)
            addAccountId(builder, accountIdOffset)
            addDisplayName(builder, displayNameOffset)
            return endAccountDisplayName(builder)
        }
    }
}
