/*
 * Builds a one-field FlatBuffers response holding a result byte, and createResponse opens, fills
 * and closes the table in a single call.
 */
package live.bunch.bunchverse.v2.onboarding.request_avatar_selected

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Response : Table() {

    companion object {
        fun createResponse(builder: FlatBufferBuilder, result: Byte) : Int {
            builder.startTable(1)
            addResult(builder, result)
            return endResponse(builder)
        }
        /**
         * This is slot 0 with default 0, so by default a result of 0 is not stored, and readers
         * get 0 anyway.
         */
        fun addResult(builder: FlatBufferBuilder, result: Byte) = builder.addByte(0, result, 0)
        fun endResponse(builder: FlatBufferBuilder): Int = builder.endTable()
    }
}
