package live.bunch.bunchverse.v1.audio.set_unity_audio_volume

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        /**
         * A volume of 0.0 equals the default and is left out; Unity reads it back as 0.0.
         */
        fun createRequest(builder: FlatBufferBuilder, volume: Float): Int {
            builder.startTable(1)
            builder.addFloat(0, volume, 0.0)
            return builder.endTable()
        }
    }
}
