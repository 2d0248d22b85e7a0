/*
 * Builds a FlatBuffers table with no fields; call startRequest, then endRequest, with nothing
 * added in between.
 */
package live.bunch.bunchverse.v1.profile_screen.hide_profile_screen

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
