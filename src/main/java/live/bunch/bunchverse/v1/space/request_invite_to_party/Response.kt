/*
 * Builds a one-field FlatBuffers response table that holds a result byte, and returns the table's
 * offset in the builder.
 */
package live.bunch.bunchverse.v1.space.request_invite_to_party

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Response : Table() {

    companion object {
        fun createResponse(builder: FlatBufferBuilder, result: Byte): Int {
            builder.startTable(1)
            addResult(builder, result)
            return endResponse(builder)
        }

        fun addResult(builder: FlatBufferBuilder, result: Byte) {
            // Slot 0 with default 0: a result of 0 is not written to the buffer, and readers get 0
            // back anyway.
            builder.addByte(0, result, 0)
        }

        fun endResponse(builder: FlatBufferBuilder): Int {
            val end = builder.endTable()
            return end
        }
    }
}
