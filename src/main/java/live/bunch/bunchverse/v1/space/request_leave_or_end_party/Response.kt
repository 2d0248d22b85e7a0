/*
 * Builds a response table with one result byte and returns the offset of the finished table.
 */
package live.bunch.bunchverse.v1.space.request_leave_or_end_party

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
            builder.addByte(0, result, 0)
        }

        fun endResponse(builder: FlatBufferBuilder): Int {
            // endTable writes the vtable and returns the table's offset, which callers use to
            // reference the table or finish the buffer.
            val end = builder.endTable()
            return end
        }
    }
}
