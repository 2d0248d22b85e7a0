// Stand-in for the Stream Chat v5 UI components (io.getstream:stream-chat-android-ui-components),
// which the registry does not serve: small working views over the stand-in client, with only the
// members the app calls.
package io.getstream.chat.android.ui.message.list.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.getstream.sdk.chat.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.message.list.MessageListView

/** Shows the model's messages in the view while the owner is started, marking them read. */
fun MessageListViewModel.bindView(view: MessageListView, lifecycleOwner: LifecycleOwner) {
  view.following.start(lifecycleOwner) {
    val scope = this
    state.collect { state ->
      view.show(cid, state.messages, state.reads, state.currentUserId, scope)
      markRead()
    }
  }
}
