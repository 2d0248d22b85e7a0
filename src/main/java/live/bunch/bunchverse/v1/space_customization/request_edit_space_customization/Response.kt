/*
 * Builds a FlatBuffers table holding a one-byte result in slot 0; createResponse wraps start, add
 * and end and returns the table offset.
 */
package live.bunch.bunchverse.v1.space_customization.request_edit_space_customization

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
         * A result of 0 equals the default and is normally omitted, which readers still see as 0.
         */
        fun addResult(builder: FlatBufferBuilder, result: Byte) = builder.addByte(0, result, 0)

        fun endResponse(builder: FlatBufferBuilder) = builder.endTable()
    }
}
