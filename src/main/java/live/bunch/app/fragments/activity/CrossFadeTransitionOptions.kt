/*
 * A singleton function object that sets Glide's default cross-fade drawable transition on the
 * image request builder it is given.
 */
package live.bunch.app.fragments.activity

import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

internal object CrossFadeTransitionOptions : (RequestBuilder<Drawable>) -> Unit {
    override fun invoke(builder: RequestBuilder<Drawable>) {
        builder.transition(
            DrawableTransitionOptions.withCrossFade()
        )
    }
}
