/*
 * Builds a table with no fields: startPhotoboothActivityDetails opens it with zero slots and
 * endPhotoboothActivityDetails closes it and returns its offset, so the table holds only its
 * vtable.
 */
package live.bunch.bunchverse.v1.space

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

public class PhotoboothActivityDetails : Table() {

  public companion object {
    public fun startPhotoboothActivityDetails(builder: FlatBufferBuilder): Unit
        = builder.startTable(0)
  
    public fun endPhotoboothActivityDetails(builder: FlatBufferBuilder): Int {
      val o = builder.endTable()
      return o
    }
  }
}
