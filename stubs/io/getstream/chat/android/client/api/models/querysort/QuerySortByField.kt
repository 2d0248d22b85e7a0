// Stand-in for the Stream Chat v5 client (io.getstream:stream-chat-android-client), which the
// registry does not serve: a small working replacement with only the members the app calls, whose
// channels, members and messages are kept in memory (see ChatClient).
package io.getstream.chat.android.client.api.models.querysort

import io.getstream.chat.android.client.models.Channel

/** Orders items by named fields, each descending; items lacking a field come last. */
class QuerySortByField<T> internal constructor(private val descendingFields: List<String>) {
  constructor() : this(emptyList())

  @Suppress("UNCHECKED_CAST")
  internal fun comparator(field: (T, String) -> Any?): Comparator<T> = Comparator { a, b ->
    for (name in descendingFields) {
      val x = field(a, name) as Comparable<Any>?
      val y = field(b, name) as Comparable<Any>?
      val order = when {
        x == null && y == null -> 0
        x == null -> 1
        y == null -> -1
        else -> y.compareTo(x)
      }
      if (order != 0) return@Comparator order
    }
    0
  }

  /** The app sorts channels only, so a sort begun here is a sort of channels. */
  companion object {
    @JvmStatic
    fun descByName(fieldName: String): QuerySortByField<Channel> = QuerySortByField(listOf(fieldName))
  }
}
