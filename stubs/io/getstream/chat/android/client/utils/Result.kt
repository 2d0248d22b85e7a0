// Stand-in for the Stream Chat v5 client (io.getstream:stream-chat-android-client), which the
// registry does not serve: a small working replacement with only the members the app calls, whose
// channels, members and messages are kept in memory (see ChatClient).
package io.getstream.chat.android.client.utils

import io.getstream.chat.android.client.errors.ChatError

class Result<T> private constructor(private val value: T?, private val chatError: ChatError?) {
  val isSuccess: Boolean get() = chatError == null

  val isError: Boolean get() = chatError != null

  @Suppress("UNCHECKED_CAST")
  fun data(): T = if (chatError == null) value as T else throw IllegalStateException("Result is an error: ${chatError.message}")

  fun error(): ChatError = chatError ?: throw IllegalStateException("Result is a success")

  companion object {
    fun <T> success(value: T): Result<T> = Result(value, null)

    fun <T> error(error: ChatError): Result<T> = Result(null, error)
  }
}
