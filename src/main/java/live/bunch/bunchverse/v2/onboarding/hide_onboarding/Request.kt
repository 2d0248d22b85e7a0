/*
 * Builds a FlatBuffers request table with no fields: startRequest opens it with zero slots, and
 * endRequest returns its offset.
 */
package live.bunch.bunchverse.v2.onboarding.hide_onboarding

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endRequest(builder: FlatBufferBuilder): Int = builder.endTable()
    }
}
