/*
 * Builds a seven-slot party table from offsets for party id, space instance id, participants,
 * selected game, guest participants and activity, plus a privacy mode byte. Child objects and the
 * participants vector must be written first, then startBreakoutParty, the add functions and
 * endBreakoutParty.
 */
package live.bunch.bunchverse.v1.space

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

public class BreakoutParty : Table() {

  public companion object {
    public fun startBreakoutParty(builder: FlatBufferBuilder): Unit
        = builder.startTable(7)
  
    public fun addPartyId(builder: FlatBufferBuilder, partyId: Int): Unit
        = builder.addOffset(0, partyId, 0)
  
    public fun addSpaceInstanceId(builder: FlatBufferBuilder, spaceInstanceId: Int): Unit
        = builder.addOffset(1, spaceInstanceId, 0)
  
    public fun addParticipants(builder: FlatBufferBuilder, participants: Int): Unit
        = builder.addOffset(2, participants, 0)
  
    /**
     * Elements are added from last to first because the builder fills its buffer backward, so
     * data[0] ends up first when read; each element is a 4-byte offset aligned to 4.
     */
    public fun createParticipantsVector(builder: FlatBufferBuilder, data: IntArray): Int  {
      builder.startVector(4, data.size, 4)
      for(i in data.size - 1 downTo 0) {
        builder.addOffset(data[i])
      }
      return builder.endVector()
    }
  
    public fun addPrivacyMode(builder: FlatBufferBuilder, privacyMode: Byte): Unit
        = builder.addByte(3, privacyMode, 0)
  
    public fun addSelectedGame(builder: FlatBufferBuilder, selectedGame: Int): Unit
        = builder.addOffset(4, selectedGame, 0)
  
    public fun addGuestParticipants(builder: FlatBufferBuilder, guestParticipants: Int): Unit
        = builder.addOffset(5, guestParticipants, 0)
  
    public fun addActivity(builder: FlatBufferBuilder, activity: Int): Unit
        = builder.addOffset(6, activity, 0)
  
    public fun endBreakoutParty(builder: FlatBufferBuilder): Int {
      val o = builder.endTable()
  	  // Each required call checks one vtable slot at 4 plus 2 times the field index, so fields 0,
  	  // 1, 2, 5 and 6 must be present and a missing one fails here, while privacy mode and
  	  // selected game may be left out.
  	  builder.required(o, 4)
      builder.required(o, 6)
      builder.required(o, 8)
      builder.required(o, 14)
      builder.required(o, 16)
      return o
    }
  }
}
