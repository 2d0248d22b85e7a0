/*
 * Writes a join-space request table through FlatBufferBuilder. Strings, vectors and child tables
 * are built first, then come startRequest, the add calls for the fields being set, and endRequest.
 * Slot numbers, not the order of the add calls, decide where each field sits.
 */
package live.bunch.bunchverse.v1.space.join_space

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class Request : Table() {

    companion object {
        fun startRequest(builder : FlatBufferBuilder) = builder.startTable(10)
        fun addInstanceId(builder : FlatBufferBuilder, instanceId : Int) = builder.addOffset(0, instanceId, 0)
        fun addMapId(builder : FlatBufferBuilder, mapId : Int) = builder.addOffset(1, mapId, 0)
        fun addPartyId(builder : FlatBufferBuilder, partyId : Int) = builder.addOffset(4, partyId, 0)
        fun addParticipants(builder : FlatBufferBuilder, participants : Int) = builder.addOffset(2, participants, 0)
        /**
         * The builder writes back to front, so the loop adds [a, b, c] as c, b, a, and the vector
         * reads back as a, b, c. Each element must be an offset already written into this builder,
         * and an empty array gives an empty vector.
         */
        fun createParticipantsVector(builder : FlatBufferBuilder, data : IntArray) : Int {
            builder.startVector(4, data.size, 4)
            for (i in data.size - 1 downTo 0) {
                builder.addOffset(data[i])
            }
            return builder.endVector()
        }
        fun addAccountId(builder : FlatBufferBuilder, accountId : Int) = builder.addOffset(3, accountId, 0)
        fun addFriendId(builder : FlatBufferBuilder, friendId : Int) = builder.addOffset(5, friendId, 0)
        fun addType(builder : FlatBufferBuilder, type : Byte) = builder.addByte(6, type, 0)
        fun addDisplayName(builder : FlatBufferBuilder, displayName : Int) = builder.addOffset(7, displayName, 0)
        fun addEmojiLogo(builder : FlatBufferBuilder, emojiLogo : Int) = builder.addOffset(8, emojiLogo, 0)
        fun addEmojiLogoBackgroundColor(builder : FlatBufferBuilder, emojiLogoBackgroundColor : Int) = builder.addStruct(9, emojiLogoBackgroundColor, 0)
        /**
         * required takes vtable offsets of 4 + 2 × slot, so 4, 6, 8 and 10 check slots 0 to 3. An
         * add call given offset 0 matches the default and is not written, which makes this check
         * fail.
         */
        fun endRequest(builder : FlatBufferBuilder) : Int {
            val o = builder.endTable()
            builder.required(o, 4)  // instanceId
            builder.required(o, 6)  // mapId
            builder.required(o, 8)  // participants
            builder.required(o, 10)  // accountId
            return o
        }
    }
}
