/*
 * Builds a FlatBuffers request table holding a single offset field, the profile status, in slot 0,
 * and returns the finished table's offset.
 */
package live.bunch.bunchverse.v1.profile_screen.update_profile_screen

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        fun createRequest(builder: FlatBufferBuilder, profileStatusOffset: Int): Int {
            // profileStatusOffset must refer to an object finished before this call, because
            // FlatBuffers cannot build two objects at once.
            builder.startTable(1)
            addProfileStatus(builder, profileStatusOffset)
            return endRequest(builder)
        }
        /**
         * An offset equal to the default 0 is not written at all.
         */
        fun addProfileStatus(builder: FlatBufferBuilder, profileStatus: Int) = builder.addOffset(0, profileStatus, 0)
        fun endRequest(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }
    }
}
