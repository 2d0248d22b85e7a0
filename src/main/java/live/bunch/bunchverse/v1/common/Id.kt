/*
 * Wraps an id table whose one field is a uuid string; createId takes the offset of a string
 * already in the builder, and uuidString gives null when absent.
 */
package live.bunch.bunchverse.v1.common

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table
import java.nio.ByteBuffer

class Id : Table() {
    /**
     * Points this object at the table at _i in _bb, so one instance can be reused for many reads.
     */
    fun __init(_i: Int, _bb: ByteBuffer) {__reset(_i, _bb) }
    fun __assign(_i: Int, _bb: ByteBuffer): Id  {
        __init(_i, _bb)
        return this
    }
    val uuidString: String? get() = __offset(4).let { if (it != 0) __string(it + bb_pos) else null } // The uuid formatted as a string

    companion object {
        fun createId(builder: FlatBufferBuilder, uuidStringOffset: Int): Int {
            builder.startTable(1)
            addUuidString(builder, uuidStringOffset)
            return endId(builder)
        }

        fun addUuidString(builder: FlatBufferBuilder, uuidString: Int) = builder.addOffset(0, uuidString, 0)

        fun endId(builder: FlatBufferBuilder): Int = builder.endTable()
    }
}
