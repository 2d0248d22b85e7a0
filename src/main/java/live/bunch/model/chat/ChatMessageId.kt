package live.bunch.model.chat

/**
 * The raw string is private, so an id can only be compared, hashed or printed.
 */
data class ChatMessageId(
    private val rawValue: String,
)
