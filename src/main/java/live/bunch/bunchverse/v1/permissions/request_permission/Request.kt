/*
 * Reads a single byte permission field from a FlatBuffers table, returning 0 when the field is
 * absent.
 */
package live.bunch.bunchverse.v1.permissions.request_permission

import com.google.flatbuffers.Table

public class Request : Table() {

  public val permission: Byte
    get() { val o = __offset(4); return if(o != 0) bb.get(o + bb_pos) else 0 }

  public companion object
}
