/*
 * Reads a save request table in which slot 0 points to a nested Image table and slot 1 holds a
 * directory name string.
 */
package live.bunch.bunchverse.v1.platform.request_save_image

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Image

public class Request : Table() {

  public val image: Image?
    get() = image(Image())

  /**
   * Points the passed Image at the nested table by following the stored offset, so a caller can
   * reuse one object across reads; returns null when slot 0 is unset.
   */
  public fun image(obj: Image): Image? {
    val o = __offset(4)
    return if (o != 0) {
      obj.__assign(__indirect(o + bb_pos), bb)
    } else {
      null
    }
  }

  public val directoryName: String?
    get() { val o = __offset(6); return if (o != 0) __string(o + bb_pos) else null }

  public companion object
}
