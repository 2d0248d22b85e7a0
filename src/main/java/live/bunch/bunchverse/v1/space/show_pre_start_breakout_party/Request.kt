/*
 * Builds an empty request table: startRequest opens a table with zero fields, and endRequest
 * closes it and returns its offset, with no add calls between them.
 */
package live.bunch.bunchverse.v1.space.show_pre_start_breakout_party

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class Request : Table() {
  companion object {
    fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)
    fun endRequest(builder: FlatBufferBuilder) = builder.endTable()
  }
}
