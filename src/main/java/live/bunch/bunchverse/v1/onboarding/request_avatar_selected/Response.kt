/*
 * Writes a one-field FlatBuffers table holding a result byte; createResponse starts the table,
 * adds the byte and returns the ended table's offset.
 */
package live.bunch.bunchverse.v1.onboarding.request_avatar_selected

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
         * A result equal to the default 0 is left out of the buffer unless the builder forces
         * defaults.
         */
        fun addResult(builder: FlatBufferBuilder, result: Byte) = builder.addByte(0, result, 0)
        fun endResponse(builder: FlatBufferBuilder) = builder.endTable()
    }
}
