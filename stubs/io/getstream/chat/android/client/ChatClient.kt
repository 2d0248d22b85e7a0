// Stand-in for the Stream Chat v5 client (io.getstream:stream-chat-android-client), which the
// registry does not serve: a small working replacement with only the members the app calls. The
// chat service is one ChatStore for the process (ChatStore.service), keeping channels, members,
// messages and read states in memory; the client serves the signed-in user's queries from it and
// tells subscribers about new messages, and the backend stand-in makes its group and club channels
// there, as a backend does with its server key. Calls run off the main thread and answer on it.
package io.getstream.chat.android.client

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.call.Call
import io.getstream.chat.android.client.errors.ChatError
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.ChatEventListener
import io.getstream.chat.android.client.events.Disposable
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.logger.ChatLoggerHandler
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.ChannelUserRead
import io.getstream.chat.android.client.models.ConnectionData
import io.getstream.chat.android.client.models.ConnectionState
import io.getstream.chat.android.client.models.Member
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.client.utils.Result
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ClientState internal constructor() {
  internal val connection = MutableStateFlow(ConnectionState.OFFLINE)
  internal val currentUser = MutableStateFlow<User?>(null)

  val connectionState: StateFlow<ConnectionState> get() = connection
  val user: StateFlow<User?> get() = currentUser
}

class ChatClient private constructor(
  internal val apiKey: String,
  internal val appContext: Context,
  internal val plugins: List<PluginFactory>,
  private val logLevel: ChatLogLevel,
  private val loggerHandler: ChatLoggerHandler?,
) {
  internal val store = ChatStore.service
  private val worker: Executor = Executors.newSingleThreadExecutor { r -> Thread(r, "chat-client").apply { isDaemon = true } }
  private val main = Handler(Looper.getMainLooper())
  private val subscriptions = CopyOnWriteArrayList<Pair<Set<Class<out ChatEvent>>, ChatEventListener<ChatEvent>>>()

  val clientState = ClientState()

  @get:JvmName("currentUserValue")
  val currentUser: User? get() = clientState.currentUser.value

  fun getCurrentUser(): User? = currentUser

  private fun <T> call(work: () -> Result<T>): Call<T> = object : Call<T> {
    override fun enqueue(callback: Call.Callback<T>) {
      worker.execute {
        val result = try {
          work()
        } catch (e: RuntimeException) {
          log(ChatLogLevel.ERROR, "call failed", e)
          Result.error(ChatError(e.message, e))
        }
        main.post { callback.onResult(result) }
      }
    }
  }

  private fun <T> signedIn(work: (User) -> Result<T>): Call<T> = call {
    val user = currentUser ?: return@call Result.error(ChatError("No user is connected"))
    work(user)
  }

  private fun log(level: ChatLogLevel, message: String, throwable: Throwable? = null) {
    val handler = loggerHandler ?: return
    if (level.ordinal < logLevel.ordinal) return
    when (level) {
      ChatLogLevel.DEBUG, ChatLogLevel.ALL -> handler.logD(TAG, message)
      ChatLogLevel.WARN -> handler.logW(TAG, message)
      ChatLogLevel.ERROR -> if (throwable != null) handler.logE(TAG, message, throwable) else handler.logE(TAG, message)
      ChatLogLevel.NOTHING -> Unit
    }
  }

  /** Signs the user in with a token from the provider; an empty token is refused. */
  fun connectUser(user: User, tokenProvider: TokenProvider): Call<ConnectionData> = call {
    val connected = currentUser
    if (connected != null) {
      return@call if (connected.id == user.id) {
        Result.success(ConnectionData(connected, UUID.randomUUID().toString()))
      } else {
        Result.error(ChatError("User ${connected.id} is already connected; disconnect first"))
      }
    }
    clientState.connection.value = ConnectionState.CONNECTING
    // Only emptiness is checked here, and a provider that throws counts as an empty token; the
    // Stream client instead sends the token to its server, which authenticates the user with it.
    val token = try {
      tokenProvider.loadToken()
    } catch (e: RuntimeException) {
      ""
    }
    if (token.isEmpty()) {
      clientState.connection.value = ConnectionState.OFFLINE
      log(ChatLogLevel.ERROR, "no token for ${user.id}")
      return@call Result.error(ChatError("The token for ${user.id} is empty"))
    }
    val known = store.register(user)
    clientState.currentUser.value = known
    clientState.connection.value = ConnectionState.CONNECTED
    log(ChatLogLevel.DEBUG, "connected ${user.id}")
    Result.success(ConnectionData(known, UUID.randomUUID().toString()))
  }

  /** Signs out; the client keeps nothing of its own to flush: the channels stay on the service. */
  fun disconnect(flushPersistence: Boolean): Call<Unit> = call {
    // flushPersistence is ignored in this stub, while the Stream client clears the user's locally
    // stored data when it is true.
    clientState.currentUser.value = null
    clientState.connection.value = ConnectionState.OFFLINE
    Result.success(Unit)
  }

  fun updateUser(user: User): Call<User> = signedIn { current ->
    if (user.id != current.id) return@signedIn Result.error(ChatError("Only the connected user can be updated"))
    val updated = store.update(user)
    clientState.currentUser.value = updated
    Result.success(updated)
  }

  /**
   * request.watch is ignored here, so no channel is watched; the Stream client starts watching the
   * returned channels when watch is true.
   */
  fun queryChannels(request: QueryChannelsRequest): Call<List<Channel>> = signedIn { user ->
    Result.success(store.query(request, user.id))
  }

  /**
   * The request is ignored in this stub, so withState() changes nothing; the Stream client sends
   * these options to its server.
   */
  fun queryChannel(channelType: String, channelId: String, request: QueryChannelRequest): Call<Channel> = signedIn { user ->
    val channel = store.channel("$channelType:$channelId", user.id)
      ?: return@signedIn Result.error(ChatError("Channel $channelType:$channelId does not exist"))
    Result.success(channel)
  }

  /** Creates the channel, or returns it if it exists; an empty id is made from the members. */
  fun createChannel(
    channelType: String,
    channelId: String,
    memberIds: List<String>,
    extraData: Map<String, Any>,
  ): Call<Channel> = signedIn { user ->
    Result.success(store.create(channelType, channelId, memberIds, extraData, user.id))
  }

  fun channel(channelType: String, channelId: String): ChannelClient = ChannelClient(channelType, channelId, this)

  fun channel(cid: String): ChannelClient {
    val (type, id) = cid.split(":", limit = 2).let { if (it.size == 2) it else throw IllegalArgumentException("Bad cid $cid") }
    return channel(type, id)
  }

  fun subscribeFor(vararg eventTypes: Class<out ChatEvent>, listener: ChatEventListener<ChatEvent>): Disposable {
    val subscription = eventTypes.toSet() to listener
    subscriptions.add(subscription)
    return Disposable { subscriptions.remove(subscription) }
  }

  internal fun hide(cid: String, clearHistory: Boolean): Call<Unit> = signedIn { user ->
    store.hide(cid, user.id, clearHistory)
    Result.success(Unit)
  }

  internal fun show(cid: String): Call<Unit> = signedIn { user ->
    store.show(cid, user.id)
    Result.success(Unit)
  }

  /** Sends a message from the signed-in user and tells the subscribers. */
  internal fun sendMessage(cid: String, text: String, replyTo: Message?) {
    worker.execute {
      val user = currentUser ?: return@execute
      send(cid, user, Message(text = text, replyMessageId = replyTo?.id))
    }
  }

  /** The message as stored (its id, author and time set here), read back by later queries. */
  internal fun sendMessage(cid: String, message: Message): Call<Message> = signedIn { user ->
    Result.success(send(cid, user, message))
  }

  private fun send(cid: String, user: User, message: Message): Message {
    store.watch(cid, user.id)
    val sent = store.send(cid, user, message.text, message.replyMessageId, message.attachments)!!
    val (type, id) = cid.split(":", limit = 2)
    val event = NewMessageEvent("message.new", sent.createdAt ?: Date(), user, cid, type, id, sent)
    // Only this client's own subscribers hear of the message, and always as a NewMessageEvent; in
    // Stream the server also delivers it to other users watching the channel, and sends a
    // NotificationMessageNewEvent to members who don't watch it. Neither happens here.
    main.post {
      subscriptions.filter { (types, _) -> types.any { it.isInstance(event) } }
        .forEach { (_, listener) -> listener.onEvent(event) }
    }
    return sent
  }

  class Builder(private val apiKey: String, private val appContext: Context) {
    private val plugins = ArrayList<PluginFactory>()
    private var logLevel = ChatLogLevel.NOTHING
    private var loggerHandler: ChatLoggerHandler? = null

    fun withPlugin(plugin: PluginFactory) = apply { plugins.add(plugin) }

    fun logLevel(level: ChatLogLevel) = apply { logLevel = level }

    fun loggerHandler(handler: ChatLoggerHandler) = apply { loggerHandler = handler }

    fun build(): ChatClient {
      require(apiKey.isNotEmpty()) { "The chat API key is empty" }
      // The key, the context and the plugins are stored but never used, and each build() makes a
      // separate client; Stream's client connects with the key, sets up every plugin, and makes
      // the built client the process-wide instance.
      return ChatClient(apiKey, appContext.applicationContext ?: appContext, plugins.toList(), logLevel, loggerHandler)
    }
  }

  private companion object {
    const val TAG = "Chat:Client"
  }
}

class ChannelClient internal constructor(
  val channelType: String,
  val channelId: String,
  private val client: ChatClient,
) {
  val cid: String get() = "$channelType:$channelId"

  fun hide(clearHistory: Boolean = false): Call<Unit> = client.hide(cid, clearHistory)

  fun show(): Call<Unit> = client.show(cid)

  fun sendMessage(message: Message): Call<Message> = client.sendMessage(cid, message)
}

/** The chat service: the channels, users and messages its clients share, kept in memory. */
internal class ChatStore {
  private class Record(
    val type: String,
    val id: String,
    val createdAt: Date,
    var extraData: Map<String, Any>,
  ) {
    val members = LinkedHashMap<String, String?>()
    val messages = ArrayList<Message>()
    val reads = HashMap<String, Date>()
    val hiddenFor = HashSet<String>()
    val clearedAt = HashMap<String, Date>()
    val typing = HashMap<String, Long>()
  }

  private val users = HashMap<String, User>()
  private val channels = LinkedHashMap<String, Record>()

  /** Counts the changes, so views can follow a channel. */
  val changes = MutableStateFlow(0L)

  private fun changed() {
    changes.value = changes.value + 1
  }

  private fun user(id: String) = users[id] ?: User(id = id)

  @Synchronized
  fun register(user: User): User = users.getOrPut(user.id) { user }

  @Synchronized
  fun update(user: User): User {
    users[user.id] = user
    changed()
    return user
  }

  /**
   * Makes the channel, or brings it up to date, as a backend does with its server key: [members]
   * (user id to channel role) become its members, [extraData] its data.
   */
  @Synchronized
  fun keep(type: String, id: String, members: Map<String, String?>, extraData: Map<String, Any>) {
    val record = channels.getOrPut("$type:$id") { Record(type, id, Date(), extraData) }
    record.extraData = extraData
    record.members.keys.retainAll(members.keys)
    record.members.putAll(members)
    changed()
  }

  @Synchronized
  fun create(type: String, id: String, memberIds: List<String>, extraData: Map<String, Any>, creator: String): Channel {
    val channelId = id.ifEmpty { "!members-" + UUID.nameUUIDFromBytes(memberIds.sorted().joinToString(",").toByteArray()) }
    val record = channels.getOrPut("$type:$channelId") { Record(type, channelId, Date(), extraData) }
    (memberIds + creator).forEach { record.members.putIfAbsent(it, null) }
    record.hiddenFor.remove(creator)
    changed()
    return snapshot(record, creator, Int.MAX_VALUE, Int.MAX_VALUE)
  }

  /** The channel as the user sees it; a channel nobody has made is made for them on first watch. */
  @Synchronized
  fun watch(cid: String, userId: String): Channel {
    val (type, id) = cid.split(":", limit = 2)
    val record = channels.getOrPut(cid) { Record(type, id, Date(), emptyMap()).also { changed() } }
    if (userId !in record.members) {
      record.members[userId] = null
      changed()
    }
    return snapshot(record, userId, Int.MAX_VALUE, Int.MAX_VALUE)
  }

  @Synchronized
  fun channel(cid: String, userId: String): Channel? = channels[cid]?.let { snapshot(it, userId, Int.MAX_VALUE, Int.MAX_VALUE) }

  @Synchronized
  fun query(request: QueryChannelsRequest, userId: String): List<Channel> {
    val order = request.querySort.comparator { channel: Channel, name -> field(channel, name) }
    return channels.values
      .map { snapshot(it, userId, Int.MAX_VALUE, Int.MAX_VALUE) to it }
      .filter { (channel, _) -> request.filter.matches { name -> field(channel, name) } }
      .sortedWith { a, b -> order.compare(a.first, b.first) }
      .drop(request.offset)
      .take(request.limit)
      .map { (_, record) -> snapshot(record, userId, request.messageLimit, request.memberLimit) }
  }

  @Synchronized
  fun hide(cid: String, userId: String, clearHistory: Boolean) {
    val record = channels[cid] ?: return
    record.hiddenFor.add(userId)
    if (clearHistory) record.clearedAt[userId] = Date()
    changed()
  }

  @Synchronized
  fun show(cid: String, userId: String) {
    channels[cid]?.hiddenFor?.remove(userId)
    changed()
  }

  @Synchronized
  fun send(cid: String, user: User, text: String, replyMessageId: String?, attachments: List<Attachment> = emptyList()): Message? {
    val record = channels[cid] ?: return null
    val now = Date()
    val message = Message(
      id = UUID.randomUUID().toString(),
      cid = cid,
      text = text,
      user = user(user.id),
      createdAt = now,
      replyMessageId = replyMessageId,
      attachments = attachments,
    )
    record.messages.add(message)
    record.members.putIfAbsent(user.id, null)
    record.reads[user.id] = now
    record.typing.remove(user.id)
    // A new message brings a hidden channel back for everyone.
    record.hiddenFor.clear()
    changed()
    return message
  }

  @Synchronized
  fun markRead(cid: String, userId: String) {
    val record = channels[cid] ?: return
    val last = record.messages.lastOrNull()?.createdAt ?: return
    if (record.reads[userId]?.before(last) != false) {
      record.reads[userId] = Date(maxOf(last.time, System.currentTimeMillis()))
      changed()
    }
  }

  @Synchronized
  fun keystroke(cid: String, userId: String) {
    val record = channels[cid] ?: return
    record.typing[userId] = System.currentTimeMillis()
    changed()
  }

  /** Who other than the user typed in the channel within the last few seconds. */
  @Synchronized
  fun typing(cid: String, userId: String): List<User> {
    val record = channels[cid] ?: return emptyList()
    val since = System.currentTimeMillis() - TYPING_TIMEOUT_MS
    return record.typing.filter { (id, at) -> id != userId && at >= since }.keys.map(::user)
  }

  /** A channel's field by its name in filters and sorts, as the user sees it. */
  private fun field(channel: Channel, name: String): Any? = when (name) {
    "cid" -> channel.cid
    "id" -> channel.id
    "type" -> channel.type
    "members" -> channel.members.map { it.user.id }
    "hidden" -> channel.hidden
    "member_count" -> channel.memberCount
    "created_at" -> channel.createdAt
    "last_message_at" -> channel.lastMessageAt
    else -> channel.extraData[name]
  }

  private fun snapshot(record: Record, userId: String, messageLimit: Int, memberLimit: Int): Channel {
    val cleared = record.clearedAt[userId]
    val visible = record.messages
      .filter { cleared == null || it.createdAt?.after(cleared) == true }
      .map { it.copy(user = user(it.user.id)) }
    val lastRead = record.reads[userId]
    return Channel(
      id = record.id,
      type = record.type,
      name = record.extraData["name"] as? String ?: "",
      memberCount = record.members.size,
      members = record.members.entries.take(memberLimit).map { (id, role) -> Member(user(id), role) },
      messages = visible.takeLast(messageLimit),
      read = record.reads.map { (id, at) -> ChannelUserRead(user(id), at) },
      extraData = record.extraData,
      unreadCount = visible.count { it.user.id != userId && (lastRead == null || it.createdAt?.after(lastRead) == true) },
      createdAt = record.createdAt,
      lastMessageAt = visible.lastOrNull()?.createdAt,
      hidden = userId in record.hiddenFor,
    )
  }

  companion object {
    private const val TYPING_TIMEOUT_MS = 5_000L

    /** The chat service of this process, which its clients and the backend stand-in share. */
    val service = ChatStore()
  }
}
