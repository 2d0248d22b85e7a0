/*
 * Builds an empty FlatBuffers table: startKaraokeActivityDetails opens it with no fields, and
 * endKaraokeActivityDetails returns its offset for use in a parent table.
 */
package live.bunch.bunchverse.v1.space

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class KaraokeActivityDetails : Table() {

    companion object {
        fun startKaraokeActivityDetails(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endKaraokeActivityDetails(builder: FlatBufferBuilder) = builder.endTable()
    }
}
