/*
 * Builds an empty request table: call startRequest, then endRequest, which returns the table's
 * offset for finishing the buffer.
 */
package live.bunch.bunchverse.v1.space.get_bunchie_positions

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class Request : Table() {

    companion object {
        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endRequest(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            return o
        }
    }
}
