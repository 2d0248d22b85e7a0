/*
 * Reads and builds a FlatBuffers table holding a required string key and a float value.
 * createComponentScalar writes both fields in one call. The key's string offset must be created
 * before it, because FlatBuffers cannot build a nested object while a table is open.
 */
package live.bunch.bunchverse.v1.avatar.avatar_appearance

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table
import java.nio.ByteBuffer

@Suppress("unused")
class ComponentScalar : Table() {

    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): ComponentScalar {
        __init(_i, _bb)
        return this
    }

    val scalarKey: String?
        get() {
            val o = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }
    val value: Float
        get() {
            val o = __offset(6)
            // An absent field reads as 0.0f, so a stored zero and a missing value look the same.
            return if (o != 0) bb.getFloat(o + bb_pos) else 0.0f
        }

    companion object {
        fun createComponentScalar(builder: FlatBufferBuilder, scalarKeyOffset: Int, value: Float): Int {
            builder.startTable(2)
            addValue(builder, value)
            addScalarKey(builder, scalarKeyOffset)
            return endComponentScalar(builder)
        }
        fun addScalarKey(builder: FlatBufferBuilder, scalarKey: Int) = builder.addOffset(0, scalarKey, 0)
        /**
         * A value equal to the 0.0 default is left out unless the builder forces defaults; readers
         * then get 0.0f from the fallback.
         */
        fun addValue(builder: FlatBufferBuilder, value: Float) = builder.addFloat(1, value, 0.0)
        fun endComponentScalar(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            // Slot offset 4 is the key, so a table without it makes the builder throw.
            builder.required(o, 4) // scalar_key
            return o
        }
    }
}
