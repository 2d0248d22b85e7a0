// Stand-in for the Stream Chat v5 offline plugin (io.getstream:stream-chat-android-offline), which
// the registry does not serve: the live query of channels, followed in the stand-in client's memory.
package io.getstream.chat.android.offline.extensions

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.models.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The channels matching a query, updated whenever they change. */
class QueryChannelsState internal constructor(val channels: StateFlow<List<Channel>?>)

private val stateScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/** Follows the request for the signed-in user; with no user the channels are null. */
fun ChatClient.queryChannelsAsState(request: QueryChannelsRequest): StateFlow<QueryChannelsState?> {
  val channels = combine(store.changes, clientState.user) { _, user ->
    user?.let { store.query(request, it.id) }
  }.stateIn(stateScope, SharingStarted.WhileSubscribed(), null)
  return MutableStateFlow(QueryChannelsState(channels))
}
