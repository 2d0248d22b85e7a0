// Stand-in for the Stream Chat v5 UI components (io.getstream:stream-chat-android-ui-components),
// which the registry does not serve: small working views over the stand-in client, with only the
// members the app calls.
package io.getstream.chat.android.ui.message.list

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.client.models.ChannelUserRead
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.ui.ChatUI
import io.getstream.chat.android.ui.Following
import io.getstream.chat.android.ui.TransformStyle
import io.getstream.chat.android.ui.avatar.AvatarStyle
import io.getstream.chat.android.ui.avatar.AvatarView
import io.getstream.chat.android.ui.defaultMessageListItemStyle
import io.getstream.chat.android.ui.defaultScrollButtonStyle
import io.getstream.chat.android.ui.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A channel's messages, newest at the bottom, each with its sender's avatar and name. A long press
 * on a message asks to reply to it; a tap on the avatar or name reports the user.
 */
class MessageListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
  var messageReplyHandler: (cid: String, message: Message) -> Unit = { _, _ -> }
  var userClickListener: (user: User) -> Unit = {}

  internal val following = Following()

  private val itemStyle = TransformStyle.messageListItemStyleTransformer(context.defaultMessageListItemStyle())
  private val scrollStyle = TransformStyle.scrollButtonStyleTransformer(context.defaultScrollButtonStyle())
  private val avatarStyle = TransformStyle.avatarStyleTransformer(AvatarStyle())
  private val avatarSize = context.dp(32)
  private val avatars = HashMap<User, Bitmap>()

  private var cid = ""
  private var messages: List<Message> = emptyList()
  private var reads: List<ChannelUserRead> = emptyList()
  private var currentUserId: String? = null
  private var scope: CoroutineScope? = null

  private val adapter = MessagesAdapter()
  private val list = RecyclerView(context).apply {
    layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
    adapter = this@MessageListView.adapter
  }
  private val scrollButton = ImageButton(context).apply {
    setImageDrawable(scrollStyle.icon)
    background = null
    isVisible = false
    setOnClickListener { list.smoothScrollToPosition(maxOf(0, adapter.itemCount - 1)) }
  }

  init {
    addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    addView(scrollButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollButton.isVisible = recyclerView.canScrollVertically(1)
      }
    })
  }

  /** Shows the messages; a list that was at its bottom stays there. */
  internal fun show(
    cid: String,
    messages: List<Message>,
    reads: List<ChannelUserRead>,
    currentUserId: String?,
    scope: CoroutineScope,
  ) {
    val atBottom = !list.canScrollVertically(1)
    this.cid = cid
    this.messages = messages
    this.reads = reads
    this.currentUserId = currentUserId
    this.scope = scope
    adapter.notifyDataSetChanged()
    if (atBottom && messages.isNotEmpty()) list.scrollToPosition(messages.size - 1)
  }

  /** Whether a member other than the sender has read the channel since the message came. */
  private fun isRead(message: Message): Boolean {
    val sent = message.createdAt ?: return false
    return reads.any { read -> read.user.id != message.user.id && read.lastRead?.before(sent) == false }
  }

  private inner class MessageHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
    val avatar = AvatarView(context)
    val name = TextView(context).apply {
      setTypeface(typeface, Typeface.BOLD)
      textSize = 12f
      setTextColor(itemStyle.textColor)
    }
    val quote = TextView(context).apply {
      textSize = 12f
      alpha = 0.7f
      setTextColor(itemStyle.textColor)
    }
    val text = TextView(context).apply { setTextColor(itemStyle.textColor) }
    val read = ImageView(context).apply { setImageDrawable(itemStyle.iconIndicatorRead) }
    var user: User? = null

    init {
      val pad = context.dp(8)
      row.orientation = LinearLayout.HORIZONTAL
      row.setPadding(pad, pad / 2, pad, pad / 2)
      row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      row.addView(avatar, LinearLayout.LayoutParams(avatarSize, avatarSize).apply { marginEnd = pad })
      val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
      column.addView(name)
      column.addView(quote)
      column.addView(text)
      row.addView(column, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
      row.addView(
        read,
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.BOTTOM },
      )
      val onUser = View.OnClickListener { user?.let(userClickListener) }
      avatar.setOnClickListener(onUser)
      name.setOnClickListener(onUser)
    }

    fun bind(message: Message) {
      user = message.user
      name.text = message.user.name.ifEmpty { message.user.id }
      text.text = message.text
      val replied = message.replyMessageId?.let { id -> messages.firstOrNull { it.id == id } }
      quote.isVisible = replied != null
      quote.text = replied?.let { "\u201C${it.text}\u201D" }
      read.isVisible = message.user.id == currentUserId && isRead(message)
      // In this stub a long press calls the reply handler at once, while in the library it opens
      // the message options, where reply is one choice among several.
      itemView.setOnLongClickListener {
        messageReplyHandler(cid, message)
        true
      }
      val known = avatars[message.user]
      avatar.setImageBitmap(known)
      if (known == null) loadAvatar(message.user)
    }

    private fun loadAvatar(owner: User) {
      val factory = ChatUI.avatarBitmapFactory(context)
      scope?.launch {
        val bitmap = try {
          withContext(Dispatchers.IO) { factory.createUserBitmap(owner, avatarStyle, avatarSize) }
        } catch (e: Exception) {
          return@launch
        }
        avatars[owner] = bitmap
        if (user == owner) avatar.setImageBitmap(bitmap)
      }
    }
  }

  private inner class MessagesAdapter : RecyclerView.Adapter<MessageHolder>() {
    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MessageHolder(LinearLayout(parent.context))

    override fun onBindViewHolder(holder: MessageHolder, position: Int) = holder.bind(messages[position])
  }
}
