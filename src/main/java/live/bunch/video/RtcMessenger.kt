package live.bunch.video

import kotlinx.coroutines.flow.Flow
import live.bunch.model.RtcRawInboundMessage

/**
 * Controls transmitting messages over a realtime data streaming media channel.
 */
interface RtcMessenger {
    /** Flow of inbound messages. */
    val messages: Flow<RtcRawInboundMessage>

    /** Broadcasts [message] to other remote peers. */
    fun broadcastMessage(message: ByteArray)
}
