/*
 * Builds a one-field response table with a result byte and returns its offset in the builder.
 */
package live.bunch.bunchverse.v1.space.request_show_photobooth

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
            // A result equal to the default 0 is omitted unless the builder forces defaults.
            builder.addByte(0, result, 0)
        }

        fun endResponse(builder: FlatBufferBuilder): Int {
            val end = builder.endTable()
            return end
        }
    }
}
