/*
 * Builds a field-less FlatBuffers request table: call startRequest, then endRequest, which returns
 * the table's offset.
 */
package live.bunch.bunchverse.v1.space.leave_space

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class Request : Table() {
    companion object {
        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endRequest(builder: FlatBufferBuilder) = builder.endTable()
    }
}
