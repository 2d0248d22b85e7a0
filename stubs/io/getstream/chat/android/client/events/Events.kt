// Stand-in for the Stream Chat v5 client (io.getstream:stream-chat-android-client), which the
// registry does not serve: a small working replacement with only the members the app calls, whose
// channels, members and messages are kept in memory (see ChatClient).
package io.getstream.chat.android.client.events

import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User
import java.util.Date

abstract class ChatEvent {
  abstract val type: String
  abstract val createdAt: Date
}

interface HasMessage {
  val message: Message
}

interface CidEvent {
  val cid: String
  val channelType: String
  val channelId: String
}

/** A message was sent to a channel the user watches. */
data class NewMessageEvent(
  override val type: String,
  override val createdAt: Date,
  val user: User,
  override val cid: String,
  override val channelType: String,
  override val channelId: String,
  override val message: Message,
) : ChatEvent(), HasMessage, CidEvent

/** A message was sent to a channel the user belongs to but does not watch. */
data class NotificationMessageNewEvent(
  override val type: String,
  override val createdAt: Date,
  override val cid: String,
  override val channelType: String,
  override val channelId: String,
  override val message: Message,
) : ChatEvent(), HasMessage, CidEvent

fun interface ChatEventListener<T : ChatEvent> {
  fun onEvent(event: T)
}

fun interface Disposable {
  fun dispose()
}
