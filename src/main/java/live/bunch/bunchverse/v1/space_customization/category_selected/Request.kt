/*
 * Serializes a category byte into a one-field FlatBuffers table; createRequest starts the table,
 * writes the byte into slot 0 and returns the finished table's offset.
 */
package live.bunch.bunchverse.v1.space_customization.category_selected

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        fun createRequest(builder: FlatBufferBuilder, category: Byte): Int {
            builder.startTable(1)
            addCategory(builder, category)
            return endRequest(builder)
        }

        /**
         * A category of 0 equals the default and is normally left out of the buffer.
         */
        fun addCategory(builder: FlatBufferBuilder, category: Byte) = builder.addByte(0, category, 0)

        fun endRequest(builder: FlatBufferBuilder) = builder.endTable()
    }
}
