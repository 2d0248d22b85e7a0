package live.bunch.bunchverse.v1.space.request_show_breakout_party_view

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Response : Table() {

    companion object {
        /**
         * Single-field table. A zero result equals the default and is not stored in the buffer.
         */
        fun createResponse(builder: FlatBufferBuilder, result: Byte): Int {
            builder.startTable(1)
            addResult(builder, result)
            return endResponse(builder)
        }

        fun addResult(builder: FlatBufferBuilder, result: Byte) {
            // Slot 0 with default 0: addByte skips a zero value.
            builder.addByte(0, result, 0)
        }

        fun endResponse(builder: FlatBufferBuilder): Int {
            val end = builder.endTable()
            return end
        }
    }
}
