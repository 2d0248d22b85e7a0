/*
 * Reads an optional directory name string from slot 0 of a FlatBuffers table, returning null when
 * it is unset.
 */
package live.bunch.bunchverse.v1.platform.request_get_latest_image

import com.google.flatbuffers.Table

public class Request : Table() {

  public val directoryName: String?
    get() { val o = __offset(4); return if (o != 0) __string(o + bb_pos) else null }

  public companion object
}
