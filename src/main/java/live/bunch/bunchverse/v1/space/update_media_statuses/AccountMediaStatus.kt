/*
 * Builds one flatbuffer table that pairs a media-status offset with an account-id offset.
 * createAccountMediaStatus opens a two-slot table, stores both offsets and seals it through
 * endAccountMediaStatus, which returns the offset.
 */
package live.bunch.bunchverse.v1.space.update_media_statuses

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class AccountMediaStatus : Table() {
    companion object {
        fun addMediaStatus(builder: FlatBufferBuilder, mediaStatus: Int) = builder.addOffset(0, mediaStatus, 0)
        fun addAccountId(builder: FlatBufferBuilder, accountId: Int) = builder.addOffset(1, accountId, 0)
        fun endAccountMediaStatus(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            // Bytes 4 and 6 are the vtable entries of slots 0 and 1; a zero offset is skipped by
            // addOffset, so either field left at 0 fails here.
            builder.required(o, 4)
            builder.required(o, 6)
            return o
        }

        fun createAccountMediaStatus(
            builder: FlatBufferBuilder,
            mediaStatusOffset: Int,
            accountIdOffset: Int,
        ): Int {
            builder.startTable(2)
            addAccountId(builder, accountIdOffset)
            addMediaStatus(builder, mediaStatusOffset)
            return endAccountMediaStatus(builder)
        }
    }
}
