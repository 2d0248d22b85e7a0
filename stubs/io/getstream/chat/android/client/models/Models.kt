// Stand-in for the Stream Chat v5 client (io.getstream:stream-chat-android-client), which the
// registry does not serve: a small working replacement with only the members the app calls, whose
// channels, members and messages are kept in memory (see ChatClient).
package io.getstream.chat.android.client.models

import io.getstream.chat.android.client.utils.SyncStatus
import java.util.Date

data class User(
  val id: String = "",
  val name: String = "",
  val image: String = "",
)

data class Member(
  val user: User,
  val channelRole: String? = null,
)

data class Attachment(
  val type: String? = null,
  val imageUrl: String? = null,
  val mimeType: String? = null,
)

data class Message(
  val id: String = "",
  val cid: String = "",
  val text: String = "",
  val user: User = User(),
  val createdAt: Date? = null,
  val type: String = "regular",
  val syncStatus: SyncStatus = SyncStatus.COMPLETED,
  val replyMessageId: String? = null,
  val attachments: List<Attachment> = emptyList(),
)

data class ChannelUserRead(
  val user: User,
  val lastRead: Date? = null,
)

/** A channel as one user sees it: their unread count, and the history they have not cleared. */
data class Channel(
  val id: String = "",
  val type: String = "",
  val name: String = "",
  val memberCount: Int = 0,
  val members: List<Member> = emptyList(),
  val messages: List<Message> = emptyList(),
  val read: List<ChannelUserRead> = emptyList(),
  val extraData: Map<String, Any> = emptyMap(),
  val unreadCount: Int? = null,
  val createdAt: Date? = null,
  val lastMessageAt: Date? = null,
  val hidden: Boolean = false,
) {
  val cid: String get() = "$type:$id"
}

enum class ConnectionState { CONNECTED, CONNECTING, OFFLINE }

data class ConnectionData(val user: User, val connectionId: String)

/** A condition on channels' fields; see Filters. */
sealed class FilterObject {
  internal abstract fun matches(field: (String) -> Any?): Boolean

  internal class And(private val filters: List<FilterObject>) : FilterObject() {
    override fun matches(field: (String) -> Any?) = filters.all { it.matches(field) }
  }

  internal class Eq(private val name: String, private val value: Any) : FilterObject() {
    override fun matches(field: (String) -> Any?) = when (val actual = field(name)) {
      is Collection<*> -> value in actual
      else -> actual == value
    }
  }

  internal class In(private val name: String, private val values: List<Any>) : FilterObject() {
    override fun matches(field: (String) -> Any?) = when (val actual = field(name)) {
      is Collection<*> -> actual.any { it in values }
      else -> actual in values
    }
  }
}

object Filters {
  @JvmStatic
  fun and(vararg filters: FilterObject): FilterObject = FilterObject.And(filters.toList())

  @JvmStatic
  fun eq(fieldName: String, value: Any): FilterObject = FilterObject.Eq(fieldName, value)

  @JvmStatic
  fun `in`(fieldName: String, values: List<Any>): FilterObject = FilterObject.In(fieldName, values)
}
