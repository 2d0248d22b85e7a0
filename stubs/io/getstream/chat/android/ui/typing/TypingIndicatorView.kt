// Stand-in for the Stream Chat v5 UI components (io.getstream:stream-chat-android-ui-components),
// which the registry does not serve: small working views over the stand-in client, with only the
// members the app calls.
package io.getstream.chat.android.ui.typing

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.ui.Following
import io.getstream.chat.android.ui.TransformStyle
import io.getstream.chat.android.ui.defaultTypingIndicatorStyle

/** Says who else is typing; hidden while nobody is. */
class TypingIndicatorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
  internal val following = Following()

  private val style = TransformStyle.typingIndicatorViewStyleTransformer(context.defaultTypingIndicatorStyle())
  private val label = TextView(context).apply {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, style.typingIndicatorUsersTextStyle.fontSize.toFloat())
    setTextColor(style.typingIndicatorUsersTextStyle.color)
  }

  init {
    addView(label)
    isVisible = false
  }

  internal fun setTypingUsers(users: List<User>) {
    val names = users.map { it.name.ifEmpty { it.id } }
    label.text = when (names.size) {
      0 -> ""
      1 -> "${names[0]} is typing\u2026"
      2 -> "${names[0]} and ${names[1]} are typing\u2026"
      else -> "${names.size} people are typing\u2026"
    }
    isVisible = names.isNotEmpty()
  }
}
