/*
 * Reads a game selection table whose slot 0 holds an offset to a nested Id table, returned as null
 * when the field is absent.
 */
package live.bunch.bunchverse.v1.space

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.common.Id

public class GameSelection : Table() {

  public val gameId: Id?
    get() = gameId(Id())

  public fun gameId(obj: Id): Id? {
    val o = __offset(4)
    return if (o != 0) {
      obj.__assign(__indirect(o + bb_pos), bb)
    } else {
      null
    }
  }

  public companion object
}
