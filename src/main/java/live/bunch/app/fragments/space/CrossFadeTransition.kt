/*
 * Applies Glide's cross-fade transition to a drawable request builder, as a function object that
 * can be passed wherever a request-configuring function is expected.
 */
package live.bunch.app.fragments.space

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

internal object CrossFadeTransition : (RequestBuilder<Drawable>) -> Unit {
    override fun invoke(request: RequestBuilder<Drawable>) {
        request.transition(DrawableTransitionOptions.withCrossFade())
    }
}
