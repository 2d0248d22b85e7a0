/*
 * Builds a three-field table of media flags in one createMediaStatus call: two byte fields for
 * sending audio and speaking and one Boolean for muted, returning the closed table's offset.
 */
package live.bunch.bunchverse.v1.space

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

public class MediaStatus : Table() {

  public companion object {
    public fun createMediaStatus(
      builder: FlatBufferBuilder, 
      isSendingAudio: Byte, 
      isSpeaking: Byte, 
      isMuted: Boolean
    ): Int {
      // All three fields are one byte wide, so the order of the add calls does not change padding;
      // any value equal to its default, 0 or false, is left out of the buffer.
      builder.startTable(3)
      addIsMuted(builder, isMuted)
      addIsSpeaking(builder, isSpeaking)
      addIsSendingAudio(builder, isSendingAudio)
      return endMediaStatus(builder)
    }

    /**
     * Takes a Byte rather than a Boolean, so values other than 0 and 1 are stored as given.
     */
    public fun addIsSendingAudio(builder: FlatBufferBuilder, isSendingAudio: Byte): Unit
        = builder.addByte(0, isSendingAudio, 0)
  
    public fun addIsSpeaking(builder: FlatBufferBuilder, isSpeaking: Byte): Unit
        = builder.addByte(1, isSpeaking, 0)
  
    public fun addIsMuted(builder: FlatBufferBuilder, isMuted: Boolean): Unit
        = builder.addBoolean(2, isMuted, false)
  
    public fun endMediaStatus(builder: FlatBufferBuilder): Int {
      val o = builder.endTable()
      return o
    }
  }
}
