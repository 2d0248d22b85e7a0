/*
 * Builds the top-level table holding a vector of media-status entry offsets. Each entry must be
 * built first, then gathered by createAccountMediaStatusVector, and that vector's offset is handed
 * to createRequest.
 */
package live.bunch.bunchverse.v1.space.update_media_statuses

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        fun addAccountMediaStatus(builder: FlatBufferBuilder, accountMediaStatus: Int) {
            builder.addOffset(0, accountMediaStatus, 0)
        }

        fun createAccountMediaStatusVector(builder: FlatBufferBuilder, data: IntArray): Int {
            builder.startVector(4, data.size, 4)
            // Elements are added last to first because the builder grows backward; this way
            // data[0] ends up at index 0 of the vector.
            for (i in data.size - 1 downTo 0) {
                builder.addOffset(data[i])
            }
            return builder.endVector()
        }

        fun endRequest(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            // An empty vector still gets a nonzero offset, so it satisfies this required slot.
            builder.required(o, 4)
            return o
        }

        fun createRequest(
            builder: FlatBufferBuilder,
            accountMediaStatusOffset: Int,
        ): Int {
            builder.startTable(1)
            addAccountMediaStatus(builder, accountMediaStatusOffset)
            return endRequest(builder)
        }
    }
}
