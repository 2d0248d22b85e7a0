/*
 * Builds a FlatBuffers table with no fields: start opens it with zero slots, and end closes it and
 * returns its offset in the builder.
 */
package live.bunch.bunchverse.v1.space

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class YouTubeActivityDetails : Table() {

    companion object {
        fun startYouTubeActivityDetails(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endYouTubeActivityDetails(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            return o
        }
    }
}
