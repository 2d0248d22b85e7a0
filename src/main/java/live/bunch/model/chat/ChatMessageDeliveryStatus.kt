package live.bunch.model.chat

/**
 * The status is nullable on ChatMessage, so null stays apart from PENDING.
 */
enum class ChatMessageDeliveryStatus {
    PENDING,
    SENT,
    READ,
    FAILED,
}
