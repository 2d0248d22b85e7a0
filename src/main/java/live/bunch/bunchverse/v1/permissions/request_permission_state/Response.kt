/*
 * Builds a two-field FlatBuffers table that carries a result byte and a permission state byte in
 * one createResponse call, which opens the table, fills both slots and returns the closed table's
 * offset.
 */
package live.bunch.bunchverse.v1.permissions.request_permission_state

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

public class Response : Table() {

  public companion object {
    public fun createResponse(builder: FlatBufferBuilder, result: Byte, permissionState: Byte): Int {
      builder.startTable(2)
      addPermissionState(builder, permissionState)
      addResult(builder, result)
      return endResponse(builder)
    }

    public fun addResult(builder: FlatBufferBuilder, result: Byte): Unit
        = builder.addByte(0, result, 0)
  
    /**
     * Slot 1 uses the same default of 0 as slot 0, so a state of 0 is left out of the buffer
     * unless the builder forces defaults.
     */
    public fun addPermissionState(builder: FlatBufferBuilder, permissionState: Byte): Unit
        = builder.addByte(1, permissionState, 0)
  
    public fun endResponse(builder: FlatBufferBuilder): Int {
      val o = builder.endTable()
      return o
    }
  }
}
