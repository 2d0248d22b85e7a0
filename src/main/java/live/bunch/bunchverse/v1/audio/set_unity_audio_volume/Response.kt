/*
 * Reads Unity's result byte for a volume change, or 0 when it was not written.
 */
package live.bunch.bunchverse.v1.audio.set_unity_audio_volume

import com.google.flatbuffers.Table

@Suppress("unused")
class Response : Table() {

    val result: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }
}
