/*
 * Builds an empty FlatBuffers table: call startRequest and then endRequest back to back, and keep
 * the returned offset.
 */
package live.bunch.bunchverse.v1.profile_screen.get_profile_snapshot

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class Request : Table() {

    companion object {

        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endRequest(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }
    }
}
