/*
 * Builds a two-field response table step by step: startResponse opens it, then addResult and
 * addImage fill slots 0 and 1, then endResponse closes it. The image offset must already be
 * written to the same builder before startResponse, since a table cannot be built inside another
 * open table.
 */
package live.bunch.bunchverse.v1.platform.request_get_latest_image

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

public class Response : Table() {

  public companion object {
    public fun startResponse(builder: FlatBufferBuilder): Unit
        = builder.startTable(2)
  
    public fun addResult(builder: FlatBufferBuilder, result: Byte): Unit
        = builder.addByte(0, result, 0)
  
    public fun addImage(builder: FlatBufferBuilder, image: Int): Unit
        = builder.addOffset(1, image, 0)
  
    public fun endResponse(builder: FlatBufferBuilder): Int {
      val o = builder.endTable()
      return o
    }
  }
}
