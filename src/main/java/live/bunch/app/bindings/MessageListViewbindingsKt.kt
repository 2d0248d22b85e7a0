/*
 * Ties this message list view to the channel named by a flow of ids. Null ids are filtered out,
 * and each remaining id creates a fresh MessageListViewModel. bindProperty under "cid" then binds
 * that model to the view for the given lifecycle owner.
 */
package live.bunch.app.bindings

import androidx.lifecycle.LifecycleOwner
import com.getstream.sdk.chat.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.ui.message.list.MessageListView
import io.getstream.chat.android.ui.message.list.viewmodel.bindView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import live.bunch.core.core
import live.bunch.model.chat.ChatCID
import org.koin.core.component.get

fun MessageListView.bindCid(cid: Flow<ChatCID?>, lifecycleOwner: LifecycleOwner) =
    bindProperty(this, "cid", cid.filterNotNull().map {
        // The client goes in as the named chatClient argument, and it is looked up through Koin
        // again for each id.
        MessageListViewModel(it.rawValue, chatClient = core().get<ChatClient>())
    }) { viewModel ->
        viewModel.bindView(this, lifecycleOwner)
    }
