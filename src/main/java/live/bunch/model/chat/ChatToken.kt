package live.bunch.model.chat

/**
 * A single-string wrapper type; equality and hashing use the raw string.
 */
data class ChatToken(val rawValue: String)
