/*
 * Writes a one-field dismiss-photobooth response. createResponse opens a one-slot table, adds
 * result and closes it, and no field is required.
 */
package live.bunch.bunchverse.v1.space.request_dismiss_photobooth

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class Response : Table() {

    companion object {
        fun createResponse(builder: FlatBufferBuilder, result : Byte) : Int {
            builder.startTable(1)
            addResult(builder, result)
            return endResponse(builder)
        }

        /**
         * A result of 0 equals the default and is not written; readers still get 0.
         */
        fun addResult(builder : FlatBufferBuilder, result : Byte) = builder.addByte(0, result, 0)
        fun endResponse(builder : FlatBufferBuilder) : Int {
            val o = builder.endTable()
            return o
        }
    }
}
