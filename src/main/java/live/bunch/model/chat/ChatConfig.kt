package live.bunch.model.chat

/**
 * Holds only the chat API key; toString on this data class prints it.
 */
data class ChatConfig(
    val apiKey: String,
)
