/*
 * Builds a field-less FlatBuffers request table; pair startRequest with endRequest and add nothing
 * in between.
 */
package live.bunch.bunchverse.v1.space.show_photobooth

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)

        fun endRequest(builder: FlatBufferBuilder) = builder.endTable()
    }
}
