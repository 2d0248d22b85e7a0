// Stand-in for the Stream Chat v5 UI components (io.getstream:stream-chat-android-ui-components),
// which the registry does not serve: small working views over the stand-in client, with only the
// members the app calls.
package io.getstream.chat.android.ui.typing.viewmodel

import androidx.lifecycle.LifecycleOwner
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.ui.typing.TypingIndicatorView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

/** Who else is typing in one channel; someone stops counting a few seconds after their last key. */
class TypingIndicatorViewModel(val cid: String, internal val chatClient: ChatClient) {
  internal val typingUsers: Flow<List<User>> = combine(chatClient.store.changes, chatClient.clientState.user) { _, user -> user }
    .transformLatest { user ->
      if (user == null) {
        emit(emptyList())
        return@transformLatest
      }
      var typing = chatClient.store.typing(cid, user.id)
      emit(typing)
      while (typing.isNotEmpty()) {
        delay(TYPING_CHECK_MS)
        typing = chatClient.store.typing(cid, user.id)
        emit(typing)
      }
    }

  private companion object {
    const val TYPING_CHECK_MS = 1_000L
  }
}

fun TypingIndicatorViewModel.bindView(view: TypingIndicatorView, lifecycleOwner: LifecycleOwner) {
  view.following.start(lifecycleOwner) {
    typingUsers.collect(view::setTypingUsers)
  }
}
