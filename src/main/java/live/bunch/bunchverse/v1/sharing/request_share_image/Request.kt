/*
 * Reads a share request table in which slot 0 points to a nested Image table and slot 1 holds an
 * optional text string.
 */
package live.bunch.bunchverse.v1.sharing.request_share_image

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Image

public class Request : Table() {

  public val image: Image?
    get() = image(Image())

  /**
   * Follows the offset stored in slot 0 and binds the given Image to that nested table instead of
   * allocating one; null if the image field is absent.
   */
  public fun image(obj: Image): Image? {
    val o = __offset(4)
    return if (o != 0) {
      obj.__assign(__indirect(o + bb_pos), bb)
    } else {
      null
    }
  }

  public val text: String?
    get() { val o = __offset(6); return if (o != 0) __string(o + bb_pos) else null }

  public companion object
}
