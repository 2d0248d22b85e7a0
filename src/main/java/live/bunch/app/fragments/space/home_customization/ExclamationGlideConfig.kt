/*
 * Applies shared Glide settings to an image request. Loaded images cross-fade in and scale with
 * fit-center, and an exclamation icon is shown instead when loading fails.
 */
package live.bunch.app.fragments.space.home_customization

import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import live.bunch.group.video.chat.party.games.R

internal object ExclamationGlideConfig : (RequestBuilder<Drawable>) -> Unit {

    override fun invoke(
        requestBuilder: RequestBuilder<Drawable>
    ) {
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
        requestBuilder.error(R.drawable.ic_exclamation)
        requestBuilder.fitCenter()
    }

}
