/*
 * Builds an empty FlatBuffers table: call startRequest, then endRequest, whose returned offset
 * identifies the table.
 */
package live.bunch.bunchverse.v1.space_customization.hide_edit_space_mode

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)

        fun endRequest(builder: FlatBufferBuilder) = builder.endTable()
    }
}
