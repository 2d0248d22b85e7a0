/*
 * Builds a FlatBuffers request table with a byte type in slot 0 and an unsigned bbucks amount in
 * slot 1, and returns the finished table's offset.
 */
package live.bunch.bunchverse.v1.rewards.show_rewards_screen

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        fun createRequest(builder: FlatBufferBuilder, type: Byte, bbucks: UInt): Int {
            builder.startTable(2)
            // bbucks is added before type so the four-byte value is laid out ahead of the one-byte
            // one; the order does not affect how fields are read.
            addBbucks(builder, bbucks)
            addType(builder, type)
            return endRequest(builder)
        }
        fun addType(builder: FlatBufferBuilder, type: Byte) = builder.addByte(0, type, 0)
        /**
         * The UInt is stored bit for bit as an Int, so 4294967295u is written as -1; a value of 0
         * equals the default and is omitted.
         */
        fun addBbucks(builder: FlatBufferBuilder, bbucks: UInt) = builder.addInt(1, bbucks.toInt(), 0)
        fun endRequest(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }
    }
}
