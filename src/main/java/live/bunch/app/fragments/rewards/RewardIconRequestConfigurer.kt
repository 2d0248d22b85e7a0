/*
 * Configures a Glide drawable request for reward icons: a cross-fade when the image loads, a fixed
 * error drawable on failure, and fit-center scaling.
 */
package live.bunch.app.fragments.rewards

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import live.bunch.palette.R

internal object RewardIconRequestConfigurer : Function1<RequestBuilder<Drawable>, Unit> {
    override fun invoke(request: RequestBuilder<Drawable>) {
        request.transition(DrawableTransitionOptions.withCrossFade())
        request.error(R.drawable.ic_exclamation)
        request.fitCenter()
    }
}
