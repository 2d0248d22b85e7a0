/*
 * Builds a participant table of six slots: offsets for account id, display name, media status and
 * avatar appearance, a type byte for the appearance and a blocked flag.
 * createSpaceInstanceParticipant does it in one call, and every child offset must already be
 * written to the builder.
 */
package live.bunch.bunchverse.v1.space

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

public class SpaceInstanceParticipant : Table() {

  public companion object {
    public fun createSpaceInstanceParticipant(
      builder: FlatBufferBuilder, 
      accountIdOffset: Int, 
      displayNameOffset: Int, 
      mediaStatusOffset: Int, 
      avatarAppearanceType: UByte, 
      avatarAppearanceOffset: Int, 
      isBlocked: Boolean
    ): Int {
      builder.startTable(6)
      // The four 4-byte offsets are added before the two 1-byte fields, so the wider values sit
      // together and the builder inserts less padding.
      addAvatarAppearance(builder, avatarAppearanceOffset)
      addMediaStatus(builder, mediaStatusOffset)
      addDisplayName(builder, displayNameOffset)
      addAccountId(builder, accountIdOffset)
      addIsBlocked(builder, isBlocked)
      addAvatarAppearanceType(builder, avatarAppearanceType)
      return endSpaceInstanceParticipant(builder)
    }

    public fun addAccountId(builder: FlatBufferBuilder, accountId: Int): Unit
        = builder.addOffset(0, accountId, 0)
  
    public fun addDisplayName(builder: FlatBufferBuilder, displayName: Int): Unit
        = builder.addOffset(1, displayName, 0)
  
    public fun addMediaStatus(builder: FlatBufferBuilder, mediaStatus: Int): Unit
        = builder.addOffset(2, mediaStatus, 0)
  
    /**
     * The unsigned type is written as its raw byte, so 255u becomes -1 in the buffer.
     */
    public fun addAvatarAppearanceType(builder: FlatBufferBuilder, avatarAppearanceType: UByte): Unit
        = builder.addByte(3, avatarAppearanceType.toByte(), 0)
  
    public fun addAvatarAppearance(builder: FlatBufferBuilder, avatarAppearance: Int): Unit
        = builder.addOffset(4, avatarAppearance, 0)
  
    public fun addIsBlocked(builder: FlatBufferBuilder, isBlocked: Boolean): Unit
        = builder.addBoolean(5, isBlocked, false)
  
    public fun endSpaceInstanceParticipant(builder: FlatBufferBuilder): Int {
      val o = builder.endTable()
  	  // Vtable offsets 4, 6, 8 and 12 are fields 0, 1, 2 and 4, so account id, display name, media
  	  // status and avatar appearance must be set, while the appearance type and blocked flag may
  	  // be absent.
  	  builder.required(o, 4)
      builder.required(o, 6)
      builder.required(o, 8)
      builder.required(o, 12)
      return o
    }
  }
}
