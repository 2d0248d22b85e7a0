/*
 * Sets up a Glide drawable request when invoked: a cross-fade on load, the exclamation icon on
 * error, and scaling to fit inside the target.
 */
package live.bunch.app.fragments.avatar

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import live.bunch.group.video.chat.party.games.R

internal object BindSelectableItemRequestOptions : (RequestBuilder<Drawable>) -> Unit {

    override fun invoke(builder: RequestBuilder<Drawable>) {
        builder.apply {
            transition(DrawableTransitionOptions.withCrossFade())
            error(R.drawable.ic_exclamation)
            fitCenter()
        }
    }
}
