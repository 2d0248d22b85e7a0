/*
 * Builds a FlatBuffers table with no fields; startRequest and endRequest must be called in that
 * order, with nothing added between them.
 */
package live.bunch.bunchverse.v1.profile_screen.hide_emote_selector

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {

        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endRequest(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }
    }
}
