/*
 * A Glide request option applied as a function. Given a drawable request builder, it sets a
 * cross-fade transition, so a newly loaded image fades in rather than appearing at once.
 */
package live.bunch.app.fragments.activity

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

internal object CrossFadeTransitionConfigurer : (RequestBuilder<Drawable>) -> Unit {

    override fun invoke(
        requestBuilder: RequestBuilder<Drawable>
    ) {
        requestBuilder.transition(
            DrawableTransitionOptions.withCrossFade()
        )
    }
}
