// Stand-in for the Stream Chat v5 UI components (io.getstream:stream-chat-android-ui-components),
// which the registry does not serve: small working views over the stand-in client, with only the
// members the app calls.
package io.getstream.chat.android.ui.message.input

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.ui.TransformStyle
import io.getstream.chat.android.ui.defaultMessageInputStyle
import io.getstream.chat.android.ui.dp

/** A text field with a send button; in reply mode it shows the message being answered. */
class MessageInputView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
  /**
   * Only the normal and reply modes exist in this stub, while the library's InputMode also has
   * modes for editing a message and for replying in a thread.
   */
  sealed class InputMode {
    object Normal : InputMode()

    data class Reply(val repliedMessage: Message) : InputMode()
  }

  var inputMode: InputMode = InputMode.Normal
    set(value) {
      field = value
      val replied = (value as? InputMode.Reply)?.repliedMessage
      replyBar.isVisible = replied != null
      replyText.text = replied?.let { "\u21A9 ${it.user.name.ifEmpty { it.user.id }}: ${it.text}" }
    }

  internal var sendHandler: ((text: String, replyTo: Message?) -> Unit)? = null
  internal var typingHandler: (() -> Unit)? = null

  private val style = TransformStyle.messageInputStyleTransformer(context.defaultMessageInputStyle())
  private val replyText = TextView(context).apply { maxLines = 1 }
  private val replyBar = LinearLayout(context).apply {
    orientation = HORIZONTAL
    isVisible = false
    addView(replyText, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    addView(
      TextView(context).apply {
        text = "\u2715"
        setPadding(context.dp(8), 0, context.dp(8), 0)
        setOnClickListener { inputMode = InputMode.Normal }
      },
    )
  }
  private val editText = EditText(context).apply {
    background = style.editTextBackgroundDrawable
    val pad = context.dp(12)
    setPadding(pad, pad / 2, pad, pad / 2)
    hint = "Message"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) style.cursorDrawable?.let { textCursorDrawable = it }
  }
  private val sendButton = TextView(context).apply {
    text = "Send"
    isEnabled = false
    setPadding(context.dp(12), context.dp(8), context.dp(12), context.dp(8))
    setOnClickListener { send() }
  }

  init {
    orientation = VERTICAL
    addView(replyBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    val row = LinearLayout(context).apply { orientation = HORIZONTAL }
    row.addView(editText, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    row.addView(sendButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    editText.doAfterTextChanged { text ->
      sendButton.isEnabled = !text.isNullOrBlank()
      if (!text.isNullOrEmpty()) typingHandler?.invoke()
    }
  }

  private fun send() {
    val text = editText.text.toString().trim()
    if (text.isEmpty()) return
    sendHandler?.invoke(text, (inputMode as? InputMode.Reply)?.repliedMessage)
    editText.text.clear()
    inputMode = InputMode.Normal
  }
}
