/*
 * Writes a variant response: call startResponse, add the result byte and variant offset, then
 * endResponse to get the table's offset.
 */
package live.bunch.bunchverse.v1.experiments.request_variant

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Response : Table() {
    companion object {
        fun startResponse(builder: FlatBufferBuilder) = builder.startTable(3)
        fun addResult(builder: FlatBufferBuilder, result: Byte) =
            builder.addByte(0, result, 0)
        /**
         * The variant offset must be built before startResponse, since the builder rejects
         * creating nested objects while a table is open.
         */
        fun addVariant(builder: FlatBufferBuilder, variant: Int) =
            builder.addOffset(1, variant, 0)
        fun endResponse(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            return o
        }
    }
}
