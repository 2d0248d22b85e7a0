/*
 * Builds the top-level table holding a vector of display-name entry offsets. Callers first build
 * each entry, then pass their offsets to createAccountDisplayNamesVector, then pass that vector's
 * offset to createRequest.
 */
package live.bunch.bunchverse.v1.space.update_display_names

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        fun addAccountDisplayNames(builder: FlatBufferBuilder, accountDisplayNames: Int) {
            builder.addOffset(0, accountDisplayNames, 0)
        }

        fun createAccountDisplayNamesVector(builder: FlatBufferBuilder, data: IntArray): Int {
            builder.startVector(4, data.size, 4)
            // The builder writes back to front, so adding the last element first keeps the
            // original order; for [a, b, c] it adds c, b, a and readers see a, b, c.
            for (i in data.size - 1 downTo 0) {
                builder.addOffset(data[i])
            }
            return builder.endVector()
        }

        fun endRequest(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            // Slot 0 is required, but an empty vector still has a nonzero offset and passes this
            // check.
            builder.required(o, 4)
            return o
        }

        fun createRequest(
            builder: FlatBufferBuilder,
            accountDisplayNamesOffset: Int,
        ): Int {
            builder.startTable(1)
            addAccountDisplayNames(builder, accountDisplayNamesOffset)
            return endRequest(builder)
        }
    }
}
