/*
 * Builds a zero-field FlatBuffers table; startRequest must come before endRequest, which returns
 * its offset.
 */
package live.bunch.bunchverse.v1.onboarding.show_avatar_shuffler

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endRequest(builder: FlatBufferBuilder) = builder.endTable()
    }
}
