/*
 * Builds a FlatBuffers table whose single field, slot 0, holds a required offset to an instance
 * id.
 */
package live.bunch.bunchverse.v1.space_customization.show_edit_space_mode

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        /**
         * Write the instance id to the builder before calling this, since nothing else can be
         * built while the table is open.
         */
        fun createRequest(builder: FlatBufferBuilder, instanceIdOffset: Int): Int {
            builder.startTable(1)
            addInstanceId(builder, instanceIdOffset)
            return endRequest(builder)
        }

        fun addInstanceId(builder: FlatBufferBuilder, instanceId: Int) = builder.addOffset(0, instanceId, 0)

        fun endRequest(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            // Throws if slot 0 (vtable offset 4) was never set.
            builder.required(o, 4)  // instance_id
            return o
        }
    }
}
