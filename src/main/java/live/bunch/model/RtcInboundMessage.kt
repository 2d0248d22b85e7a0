package live.bunch.model

/**
 * Represents an inbound realtime message. The actual [RtcMessage]
 * comes contained within, together with its sender and optional
 * recipient.
 */
data class RtcInboundMessage(
    val sender: RtcUserId,

    val recipient: RtcUserId?,

    val message: RtcMessage
)
