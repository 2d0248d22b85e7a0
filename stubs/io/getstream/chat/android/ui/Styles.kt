// Stand-in for the Stream Chat v5 UI components (io.getstream:stream-chat-android-ui-components),
// which the registry does not serve: small working views over the stand-in client, with only the
// members the app calls.
package io.getstream.chat.android.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

data class TextStyle(val fontSize: Int, val color: Int)

data class ScrollButtonViewStyle(val icon: Drawable?)

data class MessageListItemStyle(val textColor: Int, val iconIndicatorRead: Drawable)

data class MessageInputViewStyle(val editTextBackgroundDrawable: Drawable, val cursorDrawable: Drawable?)

data class TypingIndicatorViewStyle(val typingIndicatorUsersTextStyle: TextStyle)

data class SingleReactionViewStyle(
  val backgroundColor: Int,
  val selectedBackgroundColor: Int,
  val borderColor: Int,
  val selectedBorderColor: Int,
  val borderWidth: Int,
  val selectedBorderWidth: Int,
)

/** The reactions shown on a message are styled like a single reaction. */
typealias ViewReactionsViewStyle = SingleReactionViewStyle

data class EditReactionsViewStyle(val backgroundColor: Int, val borderColor: Int)

internal fun Context.dp(value: Int): Int =
  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

internal fun Context.sp(value: Int): Int =
  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), resources.displayMetrics).toInt()

/** A plain filled shape: the stand-in's default icons and backgrounds. */
internal fun Context.shape(color: Int, sizeDp: Int = 0, oval: Boolean = false, radiusDp: Int = 0): Drawable =
  GradientDrawable().apply {
    shape = if (oval) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
    setColor(color)
    if (radiusDp > 0) cornerRadius = dp(radiusDp).toFloat()
    if (sizeDp > 0) setSize(dp(sizeDp), dp(sizeDp))
  }

internal fun Context.defaultMessageListItemStyle() = MessageListItemStyle(
  textColor = Color.BLACK,
  iconIndicatorRead = shape(Color.rgb(0x00, 0x5F, 0xFF), sizeDp = 10, oval = true),
)

internal fun Context.defaultScrollButtonStyle() = ScrollButtonViewStyle(icon = shape(Color.DKGRAY, sizeDp = 24, oval = true))

internal fun Context.defaultMessageInputStyle() = MessageInputViewStyle(
  editTextBackgroundDrawable = shape(Color.rgb(0xF2, 0xF2, 0xF2), radiusDp = 18),
  cursorDrawable = null,
)

internal fun Context.defaultTypingIndicatorStyle() = TypingIndicatorViewStyle(TextStyle(sp(14), Color.GRAY))
