/*
 * Carries messages over the RtcMessenger byte channel by wrapping each message with a recipient
 * and encoding it as protobuf, and decodes incoming bytes the same way. Direct and broadcast sends
 * both go out through the messenger's broadcast and differ only in the recipient stored in the
 * payload. getMessages does not filter on recipient; it passes the decoded recipient along with
 * the sender reported by the transport.
 */
package live.bunch.repository.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.protobuf.ProtoBuf
import live.bunch.model.RtcInboundMessage
import live.bunch.model.RtcMessage
import live.bunch.model.RtcOutboundMessage
import live.bunch.model.RtcUserId
import live.bunch.video.RtcMessenger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RtcMessageRepositoryImpl : RtcMessageRepository, KoinComponent {
    /**
     * Resolved lazily through Koin on first use, so an RtcMessenger must be registered before any
     * method here is called.
     */
    private val rtcMessenger: RtcMessenger by inject()

    override fun getMessages(): Flow<RtcInboundMessage> {
        return rtcMessenger.messages.map { message ->
            val deserialized = ProtoBuf.decodeFromByteArray(RtcOutboundMessage.serializer(), message.message)
            RtcInboundMessage(
                sender = message.sender,
                recipient = deserialized.recipient,
                message = deserialized.message,
            )
        }
    }

    override fun sendMessage(rtcUserId: RtcUserId, message: RtcMessage) {
        val outbound = RtcOutboundMessage(recipient = rtcUserId, message = message)
        val serialized = ProtoBuf.encodeToByteArray(RtcOutboundMessage.serializer(), outbound)
        // A direct message still goes out through broadcast; only the recipient inside the payload
        // marks who it is for.
        rtcMessenger.broadcastMessage(serialized)
    }

    override fun broadcastMessage(message: RtcMessage) {
        // A null recipient is what marks the message as meant for all users.
        val outbound = RtcOutboundMessage(recipient = null, message = message)
        val serialized = ProtoBuf.encodeToByteArray(RtcOutboundMessage.serializer(), outbound)
        rtcMessenger.broadcastMessage(serialized)
    }
}
