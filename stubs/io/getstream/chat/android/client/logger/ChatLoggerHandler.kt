// Stand-in for the Stream Chat v5 client (io.getstream:stream-chat-android-client), which the
// registry does not serve: a small working replacement with only the members the app calls, whose
// channels, members and messages are kept in memory (see ChatClient).
package io.getstream.chat.android.client.logger

enum class ChatLogLevel { ALL, DEBUG, WARN, ERROR, NOTHING }

interface ChatLoggerHandler {
  fun logD(tag: Any, message: String)
  fun logI(tag: Any, message: String)
  fun logW(tag: Any, message: String)
  fun logE(tag: Any, message: String)
  fun logE(tag: Any, message: String, throwable: Throwable)
}
