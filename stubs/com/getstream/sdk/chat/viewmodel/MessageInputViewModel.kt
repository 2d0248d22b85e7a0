// Stand-in for the Stream Chat v5 UI components (io.getstream:stream-chat-android-ui-components),
// which the registry does not serve: small working views over the stand-in client, with only the
// members the app calls.
package com.getstream.sdk.chat.viewmodel

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.models.Message

/** Sends the signed-in user's messages to one channel and tells it when they type. */
class MessageInputViewModel(val cid: String, internal val chatClient: ChatClient) {
  internal fun sendMessage(text: String, replyTo: Message?) = chatClient.sendMessage(cid, text, replyTo)

  internal fun keystroke() {
    val user = chatClient.currentUser ?: return
    chatClient.store.keystroke(cid, user.id)
  }
}
