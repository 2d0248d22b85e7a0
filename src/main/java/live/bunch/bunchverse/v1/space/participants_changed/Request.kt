/*
 * Builds a participants-changed request that holds two required vectors. Create both with the
 * vector helpers before calling createRequest, because that call opens a two-slot table, adds the
 * two vectors and closes it through endRequest.
 */
package live.bunch.bunchverse.v1.space.participants_changed

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class Request : Table() {

    companion object {
        fun createRequest(builder: FlatBufferBuilder, removedAccountIdsOffset : Int, addedParticipantsOffset : Int) : Int {
            builder.startTable(2)
            // Added participants (slot 1) go in before removed ids (slot 0). The vtable, not this
            // order, decides where each one is placed.
            addAddedParticipants(builder, addedParticipantsOffset)
            addRemovedAccountIds(builder, removedAccountIdsOffset)
            return endRequest(builder)
        }

        fun addRemovedAccountIds(builder : FlatBufferBuilder, removedAccountIds : Int) = builder.addOffset(0, removedAccountIds, 0)
        /**
         * The reversed loop makes the built vector keep the array's order.
         */
        fun createRemovedAccountIdsVector(builder : FlatBufferBuilder, data : IntArray) : Int {
            builder.startVector(4, data.size, 4)
            for (i in data.size - 1 downTo 0) {
                builder.addOffset(data[i])
            }
            return builder.endVector()
        }
        fun addAddedParticipants(builder : FlatBufferBuilder, addedParticipants : Int) = builder.addOffset(1, addedParticipants, 0)
        fun createAddedParticipantsVector(builder : FlatBufferBuilder, data : IntArray) : Int {
            builder.startVector(4, data.size, 4)
            for (i in data.size - 1 downTo 0) {
                builder.addOffset(data[i])
            }
            return builder.endVector()
        }
        /**
         * Offsets 4 and 6 are slots 0 and 1. Passing 0 for either one leaves that field unwritten,
         * so required stops the build.
         */
        fun endRequest(builder : FlatBufferBuilder) : Int {
            val o = builder.endTable()
            builder.required(o, 4)  // removedAccountIds
            builder.required(o, 6)  // addedParticipants
            return o
        }
    }
}
