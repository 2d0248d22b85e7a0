// Stand-in for the Stream Chat v5 client (io.getstream:stream-chat-android-client), which the
// registry does not serve: a small working replacement with only the members the app calls, whose
// channels, members and messages are kept in memory (see ChatClient).
package io.getstream.chat.android.client.call

import io.getstream.chat.android.client.utils.Result

/** One request to the client; enqueue runs it off the main thread and answers on the main thread. */
interface Call<T> {
  fun enqueue(callback: Callback<T>)

  fun interface Callback<T> {
    fun onResult(result: Result<T>)
  }
}
