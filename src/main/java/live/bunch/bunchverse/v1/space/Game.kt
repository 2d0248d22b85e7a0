/*
 * Builds a game table with three offset fields, game id, name and image URL, either through
 * createGame or by adding fields between builder.startTable(3) and endGame; the referenced objects
 * must already be in the builder.
 */
package live.bunch.bunchverse.v1.space

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

public class Game : Table() {

  public companion object {
    public fun createGame(builder: FlatBufferBuilder, gameIdOffset: Int, nameOffset: Int, imageUrlOffset: Int): Int {
      builder.startTable(3)
      addImageUrl(builder, imageUrlOffset)
      addName(builder, nameOffset)
      addGameId(builder, gameIdOffset)
      return endGame(builder)
    }

    public fun addGameId(builder: FlatBufferBuilder, gameId: Int): Unit
        = builder.addOffset(0, gameId, 0)
  
    public fun addName(builder: FlatBufferBuilder, name: Int): Unit
        = builder.addOffset(1, name, 0)
  
    public fun addImageUrl(builder: FlatBufferBuilder, imageUrl: Int): Unit
        = builder.addOffset(2, imageUrl, 0)
  
    public fun endGame(builder: FlatBufferBuilder): Int {
      val o = builder.endTable()
  	  // Vtable offset 4 is field 0, so only gameId is required; passing 0 for it leaves the field
  	  // unset, because 0 is its default, and this check then fails.
  	  builder.required(o, 4)
      return o
    }
  }
}
