/*
 * Builds a FlatBuffers response with one byte field, result, through start, addResult and
 * endResponse in that order, and returns the table's offset.
 */
package live.bunch.bunchverse.v1.space.request_exit_map_mode

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class Response : Table() {
    companion object {
        fun createResponse(builder: FlatBufferBuilder, result: Byte): Int {
            builder.startTable(1)
            addResult(builder, result)
            return endResponse(builder)
        }
        /**
         * Slot 0 with default 0: a result of 0 is normally not written, and readers still get 0.
         */
        fun addResult(builder: FlatBufferBuilder, result: Byte) = builder.addByte(0, result, 0)
        fun endResponse(builder: FlatBufferBuilder) = builder.endTable()
    }
}
