/*
 * Writes a share response table holding a single result byte in slot 0 through one createResponse
 * call, which returns the closed table's offset.
 */
package live.bunch.bunchverse.v1.sharing.request_share_image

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
