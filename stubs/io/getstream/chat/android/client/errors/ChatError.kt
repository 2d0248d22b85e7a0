// Stand-in for the Stream Chat v5 client (io.getstream:stream-chat-android-client), which the
// registry does not serve: a small working replacement with only the members the app calls, whose
// channels, members and messages are kept in memory (see ChatClient).
package io.getstream.chat.android.client.errors

open class ChatError(val message: String? = null, val cause: Throwable? = null)

/** An error the chat service answered with: its own code, the HTTP status and a description. */
class ChatNetworkError(
  val streamCode: Int,
  val description: String,
  val statusCode: Int,
  cause: Throwable? = null,
) : ChatError("Status code: $statusCode, with stream code: $streamCode, description: $description", cause)
