/*
 * Sets up a Glide drawable request that center-crops the image and shows default_video_avatar when
 * the request's model is null.
 */
package live.bunch.app.fragments.party

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import live.bunch.group.video.chat.party.games.R

internal object MinimizedOverlayGlideRequest: Function1<RequestBuilder<Drawable>, Unit> {
    override fun invoke(builder: RequestBuilder<Drawable>) {
        builder.transform(CenterCrop())
        builder.fallback(R.drawable.default_video_avatar)
    }
}
