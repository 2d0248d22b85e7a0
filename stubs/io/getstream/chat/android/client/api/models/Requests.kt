// Stand-in for the Stream Chat v5 client (io.getstream:stream-chat-android-client), which the
// registry does not serve: a small working replacement with only the members the app calls, whose
// channels, members and messages are kept in memory (see ChatClient).
package io.getstream.chat.android.client.api.models

import io.getstream.chat.android.client.api.models.querysort.QuerySortByField
import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.FilterObject

/** A page of the user's channels matching filter, ordered by querySort. */
data class QueryChannelsRequest(
  val filter: FilterObject,
  var offset: Int = 0,
  var limit: Int = 30,
  val querySort: QuerySortByField<Channel> = QuerySortByField(),
  var messageLimit: Int = 0,
  var memberLimit: Int = 1,
) {
  var watch: Boolean = false
}

class QueryChannelRequest {
  var state: Boolean = false
    private set

  fun withState(): QueryChannelRequest = apply { state = true }
}
