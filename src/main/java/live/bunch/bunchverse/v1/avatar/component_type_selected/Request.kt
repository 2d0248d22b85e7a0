/*
 * Builds a request table carrying a single component type byte, using the createRequest helper or
 * the add and end calls.
 */
package live.bunch.bunchverse.v1.avatar.component_type_selected

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        fun createRequest(builder: FlatBufferBuilder, componentType: Byte): Int {
            builder.startTable(1)
            addComponentType(builder, componentType)
            return endRequest(builder)
        }
        /**
         * A byte equal to 0 is omitted, so the reader's default of 0 gives the same value.
         */
        fun addComponentType(builder: FlatBufferBuilder, componentType: Byte) = builder.addByte(0, componentType, 0)
        fun endRequest(builder: FlatBufferBuilder): Int = builder.endTable()
    }
}
