/*
 * Ties this message input view to the channel named by a flow of ids. Null ids are dropped, and
 * each remaining id builds a new MessageInputViewModel. That model is then bound to the view for
 * the given lifecycle owner, via bindProperty under "cid".
 */
package live.bunch.app.bindings

import androidx.lifecycle.LifecycleOwner
import com.getstream.sdk.chat.viewmodel.MessageInputViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.ui.message.input.MessageInputView
import io.getstream.chat.android.ui.message.input.viewmodel.bindView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import live.bunch.core.core
import live.bunch.model.chat.ChatCID
import org.koin.core.component.get

fun MessageInputView.bindCid(cid: Flow<ChatCID?>, lifecycleOwner: LifecycleOwner) =
    bindProperty(this, "cid", cid.filterNotNull().map {
        // Takes the id's rawValue, and looks up a ChatClient through Koin from core() again for
        // every id.
        MessageInputViewModel(it.rawValue, core().get<ChatClient>())
    }) { viewModel ->
        viewModel.bindView(this, lifecycleOwner)
    }
