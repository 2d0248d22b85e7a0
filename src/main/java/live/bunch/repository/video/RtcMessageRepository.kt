package live.bunch.repository.video

import kotlinx.coroutines.flow.Flow
import live.bunch.model.RtcInboundMessage
import live.bunch.model.RtcMessage
import live.bunch.model.RtcUserId

/**
 * Repository for RTC messages.
 */
interface RtcMessageRepository {
    /**
     * Get a flow of incoming messages.
     */
    fun getMessages(): Flow<RtcInboundMessage>

    /**
     * Send a message to a specific user.
     */
    fun sendMessage(rtcUserId: RtcUserId, message: RtcMessage)

    /**
     * Send a message to all users.
     */
    fun broadcastMessage(message: RtcMessage)
}
