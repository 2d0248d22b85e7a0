/*
 * Builds an account appearance table with a type byte, an appearance offset and an account id
 * offset. createAccountAppearance opens a three-slot table, adds the fields and closes it through
 * endAccountAppearance, which demands both offsets. The appearance and account id objects must be
 * written into the builder first so their offsets can be passed in.
 */
package live.bunch.bunchverse.v1.avatar.update_avatar_appearances

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

//The appearance associated with an account id together with the type of that appearance
class AccountAppearance : Table() {

    companion object {
        fun createAccountAppearance(
            builder: FlatBufferBuilder,
            appearanceType: Byte,
            appearanceOffset: Int,
            accountIdOffset: Int
        ): Int {
            builder.startTable(3)
            // The 4-byte offsets go in before the 1-byte type, so larger fields come first and
            // padding stays small.
            addAccountId(builder, accountIdOffset)
            addAppearance(builder, appearanceOffset)
            addAppearanceType_EK_6454(builder, appearanceType)
            return endAccountAppearance(builder)
        }

        fun addAppearanceType_EK_6454(builder: FlatBufferBuilder, appearanceType: Byte) =
            builder.addByte(0, appearanceType, 0) /* appearanceType */

        fun addAppearance(builder: FlatBufferBuilder, appearance: Int) =
            builder.addOffset(1, appearance, 0) /* appearance */

        fun addAccountId(builder: FlatBufferBuilder, accountId: Int) =
            builder.addOffset(2, accountId, 0) /* accountId */

        fun endAccountAppearance(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            // Vtable offsets 6 and 8 are slots 1 and 2; an offset of 0 is not stored, so the check
            // fails for it.
            builder.required(o, 6) // appearance
            builder.required(o, 8) // accountId
            return o
        }
    }
}
