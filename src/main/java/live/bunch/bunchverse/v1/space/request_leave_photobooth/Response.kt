/*
 * Builds a FlatBuffers response with one byte field, result; createResponse opens a one-field
 * table, adds the byte and returns the finished offset.
 */
package live.bunch.bunchverse.v1.space.request_leave_photobooth

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Response : Table() {
    companion object {
        fun createResponse(builder: FlatBufferBuilder, result: Byte): Int {
            builder.startTable(1)
            addResult(builder, result)
            return endResponse(builder)
        }

        /**
         * A result of 0 equals the default and is normally left out of the buffer.
         */
        fun addResult(builder: FlatBufferBuilder, result: Byte) = builder.addByte(0, result, 0)

        fun endResponse(builder: FlatBufferBuilder) = builder.endTable()
    }
}
