/*
 * Builds an empty FlatBuffers table: call startRequest, then endRequest, which returns the
 * finished table's offset.
 */
package live.bunch.bunchverse.v1.onboarding.hide_onboarding

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endRequest(builder: FlatBufferBuilder) = builder.endTable()
    }
}
