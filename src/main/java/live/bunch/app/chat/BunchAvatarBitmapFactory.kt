/*
 * Builds chat avatars by loading the user's image with Glide at avatarSize square and painting the
 * profile background colour into its transparent areas. The profile picture settings are read
 * first, suspending for one value from the profile flow. The Glide load then runs synchronously
 * inside suspendCoroutine, so the coroutine resumes before the block returns.
 */
package live.bunch.app.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import com.bumptech.glide.Glide

import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.ui.avatar.AvatarBitmapFactory
import io.getstream.chat.android.ui.avatar.AvatarStyle

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.first

import live.bunch.core.core
import live.bunch.model.AccountId
import live.bunch.viewmodel.profile.ProfileViewModelHelper

import org.koin.core.component.get

// Loads the user's image and fills its transparent areas with the profile background colour
class BunchAvatarBitmapFactory(private val context: Context) : AvatarBitmapFactory(context) {
    private val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER) }
    private val profileHelper = core().get<ProfileViewModelHelper>()

    override suspend fun createUserBitmap(user: User, style: AvatarStyle, avatarSize: Int): Bitmap {
        // first() takes only the profile picture value available now; later changes do not redraw
        // an avatar already made.
        val profilePicture = profileHelper.forAccountId(AccountId(user.id)).profilePicture.first()

        return suspendCoroutine<Bitmap> { continuation ->
            val target = Glide.with(context)
                .asBitmap()
                .load(user.image)
                .submit(avatarSize, avatarSize)
            // get() blocks the calling thread until Glide has decoded the image or the load fails.
            target.get()
                .let { avatarBitmap ->
                    // Canvas needs a mutable bitmap and the original belongs to Glide, so it is
                    // copied and released back to Glide; only the copy is handed on.
                    val mutableBitmap = avatarBitmap.copy(Bitmap.Config.ARGB_8888, true)
                    Glide.with(context).clear(target)

                    val canvas = Canvas(mutableBitmap)

                    paint.color = Color.parseColor(profilePicture?.backgroundColor)
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                    // With DST_OVER the rectangle lands only beneath existing pixels, so opaque
                    // pixels keep their colour and fully transparent ones take the background
                    // colour.
                    canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)

                    continuation.resume(mutableBitmap)
                }
        }
    }
}
