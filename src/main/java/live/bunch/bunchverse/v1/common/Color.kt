/*
 * Reads and writes a color struct of four floats r, g, b and a, stored inline in 16 bytes at
 * offsets 0, 4, 8 and 12.
 */
package live.bunch.bunchverse.v1.common

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Struct
import java.nio.ByteBuffer

class Color : Struct() {
    fun __init(_i: Int, _bb: ByteBuffer) {__reset(_i, _bb) }
    fun __assign(_i: Int, _bb: ByteBuffer): Color  {
        __init(_i, _bb)
        return this
    }
    val r: Float get() = bb.getFloat(bb_pos + 0)
    val g: Float get() = bb.getFloat(bb_pos + 4)
    val b: Float get() = bb.getFloat(bb_pos + 8)
    val a: Float get() = bb.getFloat(bb_pos + 12)

    companion object {
        fun createColor(builder: FlatBufferBuilder, r: Float, g: Float, b: Float, a: Float): Int {
            // Aligns to 4 and reserves 16 bytes; floats go in reverse because the builder grows
            // downward, leaving r at offset 0.
            builder.prep(4, 16)
            builder.putFloat(a)
            builder.putFloat(b)
            builder.putFloat(g)
            builder.putFloat(r)
            return builder.offset()
        }
    }
}
