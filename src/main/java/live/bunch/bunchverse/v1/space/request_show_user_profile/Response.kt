/*
 * Builds a one-field response table holding a result byte. createResponse opens the table, writes
 * the byte at field 0, closes the table and returns the table's offset in the builder.
 */
package live.bunch.bunchverse.v1.space.request_show_user_profile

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
     * The third argument is the default, so a result of 0 is left out of the buffer and still
     * reads back as 0.
     */
    fun addResult(builder: FlatBufferBuilder, result: Byte) = builder.addByte(0, result, 0)
    fun endResponse(builder: FlatBufferBuilder) = builder.endTable()
  }
}
