/*
 * Builds a FlatBuffers request table with no fields: startRequest opens zero slots, and endRequest
 * returns the table offset.
 */
package live.bunch.bunchverse.v2.onboarding.show_onboarding

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endRequest(builder: FlatBufferBuilder): Int = builder.endTable()
    }
}
