// Stand-in for the Stream Chat v5 UI components (io.getstream:stream-chat-android-ui-components),
// which the registry does not serve: small working views over the stand-in client, with only the
// members the app calls.
package io.getstream.chat.android.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.content.res.ColorStateList
import io.getstream.chat.android.ui.avatar.AvatarBitmapFactory

/** One reaction's icon, unselected and selected. */
class ReactionDrawable(private val inactive: Drawable, private val active: Drawable) {
  fun getDrawable(isActive: Boolean): Drawable = if (isActive) active else inactive
}

class SupportedReactions(val reactions: Map<String, ReactionDrawable>)

/** An emoji drawn as an icon; a tint paints its shape in one colour. */
internal class EmojiDrawable(private val emoji: String) : Drawable() {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

  override fun draw(canvas: Canvas) {
    val box = bounds
    paint.textSize = box.height() * 0.8f
    canvas.drawText(emoji, box.exactCenterX(), box.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint)
  }

  override fun setTintList(tint: ColorStateList?) {
    paint.colorFilter = tint?.let { PorterDuffColorFilter(it.defaultColor, PorterDuff.Mode.SRC_IN) }
    invalidateSelf()
  }

  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
  }

  @Deprecated("Deprecated in Java")
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  override fun getIntrinsicWidth(): Int = 64

  override fun getIntrinsicHeight(): Int = 64
}

object ChatUI {
  /** Draws users' avatars; the default draws their initials. */
  var avatarBitmapFactory: AvatarBitmapFactory? = null

  var supportedReactions: SupportedReactions = SupportedReactions(
    linkedMapOf(
      "like" to "\uD83D\uDC4D",
      "love" to "\u2764\uFE0F",
      "haha" to "\uD83D\uDE02",
      "wow" to "\uD83D\uDE2E",
      "sad" to "\uD83D\uDE14",
    ).mapValues { (_, emoji) -> ReactionDrawable(EmojiDrawable(emoji), EmojiDrawable(emoji)) },
  )

  internal fun avatarBitmapFactory(context: Context): AvatarBitmapFactory =
    avatarBitmapFactory ?: AvatarBitmapFactory(context.applicationContext ?: context).also { avatarBitmapFactory = it }
}
