// Stand-in for the Stream Chat v5 UI components (io.getstream:stream-chat-android-ui-components),
// which the registry does not serve: small working views over the stand-in client, with only the
// members the app calls.
package io.getstream.chat.android.ui.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import io.getstream.chat.android.client.models.User

data class AvatarStyle(val showIndicator: Boolean = true)

/** Makes avatar bitmaps: the default is the user's initials on a colour chosen by their id. */
open class AvatarBitmapFactory(private val context: Context) {
  open suspend fun createUserBitmap(user: User, style: AvatarStyle, avatarSize: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val hue = (user.id.hashCode() and 0x7fffffff) % 360
    val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.HSVToColor(floatArrayOf(hue.toFloat(), 0.45f, 0.85f)) }
    val radius = avatarSize / 2f
    canvas.drawCircle(radius, radius, radius, fill)
    val initials = user.name.ifEmpty { user.id }.split(' ').filter { it.isNotEmpty() }.take(2)
      .joinToString("") { it.first().uppercase() }
    val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = Color.WHITE
      textSize = avatarSize * 0.4f
      textAlign = Paint.Align.CENTER
    }
    canvas.drawText(initials, radius, radius - (text.descent() + text.ascent()) / 2, text)
    return bitmap
  }
}
