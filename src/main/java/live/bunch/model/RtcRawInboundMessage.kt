/*
 * Holds a sender and raw message bytes kept in a ByteArrayWrapper, which the message property
 * reads back as a ByteArray.
 */
package live.bunch.model

data class RtcRawInboundMessage(
    val sender: RtcUserId,
    val messageWrapper: ByteArrayWrapper
) {
    constructor(sender: RtcUserId, message: ByteArray) : this(sender, ByteArrayWrapper(message))

    val message: ByteArray
        get() = messageWrapper.rawValue
}
