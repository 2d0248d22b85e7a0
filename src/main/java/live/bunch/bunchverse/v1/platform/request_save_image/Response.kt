/*
 * Writes a response table with one result byte in slot 0; createResponse opens, fills and closes
 * the table in one call and returns its offset.
 */
package live.bunch.bunchverse.v1.platform.request_save_image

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
