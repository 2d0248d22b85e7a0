/*
 * Contract for hooks called on entering and leaving chat.
 */
package live.bunch.repository.metrics

interface ChatTracker {
    fun onChatEntered()

    fun onChatExited()
}
