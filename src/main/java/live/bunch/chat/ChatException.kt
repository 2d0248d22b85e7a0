/*
 * Open base type for chat errors, extended by RemoteUserNotRegisteredException.
 */
package live.bunch.chat

open class ChatException(message: String?, cause: Throwable?) : Exception(message, cause)
