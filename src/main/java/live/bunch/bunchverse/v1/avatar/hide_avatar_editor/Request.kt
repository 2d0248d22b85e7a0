/*
 * Builds an empty request table with no fields; call startRequest and then endRequest to get its
 * offset.
 */
package live.bunch.bunchverse.v1.avatar.hide_avatar_editor

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endRequest(builder: FlatBufferBuilder): Int = builder.endTable()
    }
}
