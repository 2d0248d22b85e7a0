/*
 * Closed set of message attachment kinds; Gif is the only kind and carries no data.
 */
package live.bunch.model.chat

sealed class MessageAttachment {
    class Gif: MessageAttachment()
}
