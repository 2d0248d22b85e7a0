/*
 * Attaches a Stream Chat typing indicator to a channel. Each non-null channel id from the flow
 * builds a new TypingIndicatorViewModel, using the ChatClient fetched from core(). That view model
 * is then passed through bindProperty to bindView with the given lifecycle owner.
 */
@file:JvmName("TypingIndicatorViewBindingsKt")

package live.bunch.app.bindings

import androidx.lifecycle.LifecycleOwner

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.ui.typing.TypingIndicatorView
import io.getstream.chat.android.ui.typing.viewmodel.TypingIndicatorViewModel
import io.getstream.chat.android.ui.typing.viewmodel.bindView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import live.bunch.core.core
import live.bunch.model.chat.ChatCID

import org.koin.core.component.get

public fun TypingIndicatorView.bindCid(
    cid: Flow<ChatCID?>,
    lifecycleOwner: LifecycleOwner,
) {
    // Null ids are filtered out before any view model is built, so they cause no bindView call.
    val viewModelFlow = cid.filterNotNull().map { cid ->
        val client = core().get<ChatClient>()
        TypingIndicatorViewModel(cid.rawValue, client)
    }
    bindProperty("cid", viewModelFlow) { viewModel ->
        viewModel.bindView(this, lifecycleOwner)
    }
}
