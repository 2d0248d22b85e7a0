/*
 * Writes a one-field FlatBuffers table holding a result byte: createResponse opens a table with
 * one slot, puts the byte in slot 0 and closes it, returning the finished table's offset in the
 * builder.
 */
package live.bunch.bunchverse.v1.permissions.request_permission

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

public class Response : Table() {

  public companion object {
    public fun createResponse(builder: FlatBufferBuilder, result: Byte): Int {
      builder.startTable(1)
      addResult(builder, result)
      return endResponse(builder)
    }

    public fun addResult(builder: FlatBufferBuilder, result: Byte): Unit
        = builder.addByte(0, result, 0)
  
    public fun endResponse(builder: FlatBufferBuilder): Int {
      val o = builder.endTable()
      return o
    }
  }
}
