package live.bunch.model.chat

/**
 * Wraps one string in a distinct type compared by its content.
 */
data class ChatCID(val rawValue: String)
