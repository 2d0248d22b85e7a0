package live.bunch.model.chat

/**
 * OTHER covers messages that are neither REGULAR nor SYSTEM.
 */
enum class ChatMessageType {
    REGULAR,
    SYSTEM,
    OTHER,
}
