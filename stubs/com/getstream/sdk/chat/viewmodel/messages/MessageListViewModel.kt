// Stand-in for the Stream Chat v5 UI components (io.getstream:stream-chat-android-ui-components),
// which the registry does not serve: small working views over the stand-in client, with only the
// members the app calls.
package com.getstream.sdk.chat.viewmodel.messages

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.models.ChannelUserRead
import io.getstream.chat.android.client.models.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/** One channel's messages for the signed-in user, who joins the channel by watching it. */
class MessageListViewModel(val cid: String, internal val chatClient: ChatClient) {
  internal data class State(val messages: List<Message>, val reads: List<ChannelUserRead>, val currentUserId: String?)

  internal val state: Flow<State> = combine(chatClient.store.changes, chatClient.clientState.user) { _, user ->
    if (user == null) {
      State(emptyList(), emptyList(), null)
    } else {
      val channel = chatClient.store.watch(cid, user.id)
      State(channel.messages, channel.read, user.id)
    }
  }.distinctUntilChanged().flowOn(Dispatchers.Default)

  /** The user has seen the channel up to its last message. */
  internal fun markRead() {
    val user = chatClient.currentUser ?: return
    chatClient.store.markRead(cid, user.id)
  }
}
