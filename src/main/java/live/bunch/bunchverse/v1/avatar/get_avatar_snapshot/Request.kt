/*
 * Builds a request that pairs an appearance type byte with an offset to an appearance object. The
 * offset must point to an object that was finished before createRequest opens the table.
 */
package live.bunch.bunchverse.v1.avatar.get_avatar_snapshot

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        fun createRequest(
            builder: FlatBufferBuilder,
            avatarAppearanceType: UByte,
            avatarAppearanceOffset: Int
        ): Int {
            builder.startTable(2)
            // The 4-byte offset is added before the 1-byte type so the larger field is packed
            // first.
            addAvatarAppearance(builder, avatarAppearanceOffset)
            addAvatarAppearanceType(builder, avatarAppearanceType)
            return endRequest(builder)
        }

        fun addAvatarAppearanceType(builder: FlatBufferBuilder, avatarAppearanceType: UByte) =
            builder.addByte(0, avatarAppearanceType.toByte(), 0)

        fun addAvatarAppearance(builder: FlatBufferBuilder, avatarAppearance: Int) =
            builder.addOffset(1, avatarAppearance, 0)

        fun endRequest(builder: FlatBufferBuilder): Int = builder.endTable()
    }
}
