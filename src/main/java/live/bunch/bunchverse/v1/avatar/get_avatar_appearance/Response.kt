/*
 * Builds a FlatBuffers response in one table that holds a result byte, an appearance union type
 * tag and an offset to the union value. The appearance object must be finished before
 * createResponse calls startTable, because a table cannot be nested while another is open.
 */
package live.bunch.bunchverse.v1.avatar.get_avatar_appearance

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("PackageName", "unused")
class Response : Table() {
    companion object {
        fun createResponse(
            builder: FlatBufferBuilder,
            result: Byte,
            appearanceType: UByte,
            appearanceOffset: Int,
        ): Int {
            // Fields are added largest first, with the 4-byte offset before the two single bytes,
            // which keeps alignment padding small.
            builder.startTable(3)
            addAppearance(
                builder = builder,
                appearance = appearanceOffset,
            )
            addAppearanceType(
                builder = builder,
                appearanceType = appearanceType,
            )
            addResult(
                builder = builder,
                result = result,
            )
            return endResponse(builder)
        }

        fun addResult(
            builder: FlatBufferBuilder,
            result: Byte,
        ) = builder.addByte(0, result, 0)

        fun addAppearanceType(
            builder: FlatBufferBuilder,
            appearanceType: UByte,
        ) = builder.addByte(1, appearanceType.toByte(), 0)

        fun addAppearance(
            builder: FlatBufferBuilder,
            appearance: Int,
        ) = builder.addOffset(2, appearance, 0)

        fun endResponse(builder: FlatBufferBuilder) = builder.endTable()
    }
}
