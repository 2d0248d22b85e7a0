/*
 * Attaches Glide's drawable cross-fade transition to a request builder, as a reusable
 * configuration function.
 */
package live.bunch.app.fragments.party

import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

internal object BindViewModelCrossFade : (RequestBuilder<Drawable>) -> Unit {
    /**
     * The empty let discards the returned builder, so invoke returns Unit.
     */
    override fun invoke(requestBuilder: RequestBuilder<Drawable>) = requestBuilder.transition(DrawableTransitionOptions.withCrossFade()).let {}
}
