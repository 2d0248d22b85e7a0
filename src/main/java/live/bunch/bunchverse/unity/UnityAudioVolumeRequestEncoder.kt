/*
 * Encodes the set-unity-audio-volume request with the volume given at construction and returns the
 * table's offset.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.audio.set_unity_audio_volume.Request

internal class UnityAudioVolumeRequestEncoder(private val volume: Float) :
    (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder) = Request.createRequest(builder, volume)
}
