/*
 * Reads and builds one avatar part: a type byte, a model id table, and two vectors of color and
 * scalar tables. When building, create the id and both vectors first, then start the table, add
 * fields and end it, because FlatBufferBuilder refuses to write a child object while a table is
 * open.
 */
package live.bunch.bunchverse.v1.avatar.avatar_appearance

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table
import java.nio.ByteBuffer
import live.bunch.bunchverse.v1.common.Id

@Suppress("unused")
class AvatarComponent : Table() {

    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): AvatarComponent {
        __init(_i, _bb)
        return this
    }

    /**
     * A ComponentType byte; absent reads as 0 (Unspecified).
     */
    val type: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }

    val modelId: Id?
        get() {
            val o = __offset(6)
            return if (o != 0) Id().__assign(__indirect(o + bb_pos), bb) else null
        }

    /**
     * j must be below colorsLength; each entry is a 4-byte offset, so j = 1 starts 4 bytes past
     * the vector's start.
     */
    fun colors(j: Int): ComponentColor? {
        val o = __offset(8)
        return if (o != 0) ComponentColor().__assign(__indirect(__vector(o) + j * 4), bb) else null
    }

    val colorsLength: Int
        get() {
            val o = __offset(8)
            return if (o != 0) __vector_len(o) else 0
        }

    fun scalars(j: Int): ComponentScalar? {
        val o = __offset(10)
        return if (o != 0) ComponentScalar().__assign(__indirect(__vector(o) + j * 4), bb) else null
    }

    val scalarsLength: Int
        get() {
            val o = __offset(10)
            return if (o != 0) __vector_len(o) else 0
        }

    companion object {
        /**
         * Four fields: type (vtable offset 4), model_id (6), colors (8), scalars (10).
         */
        fun startAvatarComponent(builder: FlatBufferBuilder) = builder.startTable(4)
        /**
         * A type of 0 equals the default and is not written, so it reads back as 0 either way.
         */
        fun addType(builder: FlatBufferBuilder, type: Byte) = builder.addByte(0, type, 0)
        fun addModelId(builder: FlatBufferBuilder, modelId: Int) = builder.addOffset(1, modelId, 0)
        fun addColors(builder: FlatBufferBuilder, colors: Int) = builder.addOffset(2, colors, 0)
        fun addScalars(builder: FlatBufferBuilder, scalars: Int) = builder.addOffset(3, scalars, 0)

        fun createColorsVector(builder: FlatBufferBuilder, data: IntArray): Int {
            // Element size 4 and alignment 4 fit one offset per entry; the builder fills back to
            // front, so adding from the last element keeps data[0] at index 0.
            builder.startVector(4, data.size, 4)
            for (i in data.size - 1 downTo 0) {
                builder.addOffset(data[i])
            }
            return builder.endVector()
        }

        /**
         * Same layout as colors; data holds offsets of ComponentScalar tables built beforehand.
         */
        fun createScalarsVector(builder: FlatBufferBuilder, data: IntArray): Int {
            builder.startVector(4, data.size, 4)
            for (i in data.size - 1 downTo 0) {
                builder.addOffset(data[i])
            }
            return builder.endVector()
        }

        fun endAvatarComponent(builder: FlatBufferBuilder): Int = builder.endTable()
    }
}
