/*
 * Builds a FlatBuffers table of accountId and profileStatus offsets and an isCurrentUser flag, in
 * one createRequest call or stepwise.
 */
package live.bunch.bunchverse.v1.profile_screen.show_profile_screen

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        fun createRequest(
            builder: FlatBufferBuilder,
            accountIdOffset: Int,
            profileStatusOffset: Int,
            isCurrentUser: Boolean,
        ): Int {
            builder.startTable(3)
            addProfileStatus(builder, profileStatusOffset)
            addAccountId(builder, accountIdOffset)
            addIsCurrentUser(builder, isCurrentUser)
            return endRequest(builder)
        }

        fun addAccountId(builder: FlatBufferBuilder, accountId: Int) = builder.addOffset(0, accountId, 0)
        fun addProfileStatus(builder: FlatBufferBuilder, profileStatus: Int) =
            builder.addOffset(1, profileStatus, 0)
        /**
         * False equals the default, so a false flag is left out of the buffer and readers see
         * false.
         */
        fun addIsCurrentUser(builder: FlatBufferBuilder, isCurrentUser: Boolean) =
            builder.addBoolean(2, isCurrentUser, false)
        fun endRequest(builder: FlatBufferBuilder): Int {
            val off = builder.endTable()
            // Vtable offsets 4 and 6 are slots 0 and 1 (4 + 2 × slot), so accountId and
            // profileStatus must be set; an offset of 0 for either is skipped by addOffset, and
            // required then throws.
            builder.required(off, 4)
            builder.required(off, 6)
            return off
        }
    }
}
