/*
 * Builds a one-field table holding the offset of a selected game, which must be written to the
 * builder before createGameActivityDetails opens this table; an offset of 0 matches the default
 * and leaves the field unset.
 */
package live.bunch.bunchverse.v1.space

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

public class GameActivityDetails : Table() {

  public companion object {
    public fun createGameActivityDetails(builder: FlatBufferBuilder, selectedGameOffset: Int): Int {
      builder.startTable(1)
      addSelectedGame(builder, selectedGameOffset)
      return endGameActivityDetails(builder)
    }

    public fun addSelectedGame(builder: FlatBufferBuilder, selectedGame: Int): Unit
        = builder.addOffset(0, selectedGame, 0)
  
    public fun endGameActivityDetails(builder: FlatBufferBuilder): Int {
      val o = builder.endTable()
      return o
    }
  }
}
