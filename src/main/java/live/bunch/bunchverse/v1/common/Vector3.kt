/*
 * Reads a struct of three floats x, y and z laid inline at byte offsets 0, 4 and 8; it has no
 * builder method.
 */
package live.bunch.bunchverse.v1.common

import com.google.flatbuffers.Struct
import java.nio.ByteBuffer

class Vector3 : Struct() {
    fun __init(_i: Int, _bb: ByteBuffer) {__reset(_i, _bb) }
    fun __assign(_i: Int, _bb: ByteBuffer): Vector3  {
        __init(_i, _bb)
        return this
    }
    val x: Float get() = bb.getFloat(bb_pos + 0)
    val y: Float get() = bb.getFloat(bb_pos + 4)
    val z: Float get() = bb.getFloat(bb_pos + 8)

    companion object
}
