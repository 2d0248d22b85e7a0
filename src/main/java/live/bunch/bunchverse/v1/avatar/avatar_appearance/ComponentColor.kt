/*
 * Reads and builds a FlatBuffers table that pairs a string key with an inline Color struct.
 * Readers call __assign with a table position and buffer, then read colorKey or color; each
 * returns null when its vtable slot is absent. Writers call startComponentColor, addColorKey with
 * a string offset made beforehand, addColor, then endComponentColor.
 */
package live.bunch.bunchverse.v1.avatar.avatar_appearance

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table
import java.nio.ByteBuffer
import live.bunch.bunchverse.v1.common.Color

@Suppress("unused")
class ComponentColor : Table() {

    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): ComponentColor {
        __init(_i, _bb)
        return this
    }

    val colorKey: String?
        get() {
            val o = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    val color: Color?
        get() = color(Color())

    /**
     * Repoints the given Color at the struct's position instead of allocating one; the color
     * property allocates a fresh Color on every read.
     */
    fun color(obj: Color): Color? {
        val o = __offset(6)
        return if (o != 0) {
            obj.__assign(o + bb_pos, bb)
        } else {
            null
        }
    }

    companion object {
        fun startComponentColor(builder: FlatBufferBuilder) = builder.startTable(2)
        fun addColorKey(builder: FlatBufferBuilder, colorKey: Int) = builder.addOffset(0, colorKey, 0)
        fun addColor(builder: FlatBufferBuilder, color: Int) = builder.addStruct(1, color, 0)
        fun endComponentColor(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            // Ending a table that lacks either field makes the builder throw.
            builder.required(o, 4) // color_key
            builder.required(o, 6) // color
            return o
        }
    }
}
