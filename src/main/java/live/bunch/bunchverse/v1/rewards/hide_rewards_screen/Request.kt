/*
 * Builds an empty FlatBuffers request table: call startRequest, then endRequest, which returns the
 * table's offset.
 */
package live.bunch.bunchverse.v1.rewards.hide_rewards_screen

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endRequest(builder: FlatBufferBuilder) = builder.endTable()
    }
}
