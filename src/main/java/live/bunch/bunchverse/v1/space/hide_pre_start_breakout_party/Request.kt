/*
 * Creates a request table that carries no fields: startRequest opens it with zero slots, and
 * endRequest closes it and returns its offset.
 */
package live.bunch.bunchverse.v1.space.hide_pre_start_breakout_party

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class Request : Table() {

    companion object {
        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endRequest(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            return o
        }
    }
}
