/*
 * Defines serializable realtime messages with protobuf field numbers: a YouTube player state
 * request and a state update.
 */
package live.bunch.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
sealed class RtcMessage {

    /**
     * The default requestId is computed anew for each instance built without one.
     */
    @Serializable
    data class RequestYouTubePlayerState(
        @ProtoNumber(1) val requestId: String = UUID().stringValue
    ) : RtcMessage()

    @Serializable
    data class UpdateYouTubePlayerState(
        @ProtoNumber(1) val version: Int,
        @ProtoNumber(2) val isPlaying: Boolean,
        @ProtoNumber(3) val time: Float
    ) : RtcMessage()
}
