/*
 * Builds a response table with a single result byte at field 0, using startTable, addResult and
 * endTable on the same builder, and returns the table's offset.
 */
package live.bunch.bunchverse.v1.space.request_start_party

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class Response : Table() {
  companion object {
    fun createResponse(builder: FlatBufferBuilder, result: Byte): Int {
      builder.startTable(1)
      addResult(builder, result)
      return endResponse(builder)
    }
    /**
     * Passing 0 writes nothing, because it equals the declared default.
     */
    fun addResult(builder: FlatBufferBuilder, result: Byte) = builder.addByte(0, result, 0)
    fun endResponse(builder: FlatBufferBuilder) = builder.endTable()
  }
}
