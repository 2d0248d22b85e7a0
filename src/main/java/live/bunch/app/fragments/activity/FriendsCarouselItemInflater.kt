/*
 * Inflates the view binding for a friends carousel item without attaching it; the parent only
 * supplies layout parameters, and the caller adds the view.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.functions.Function2
import live.bunch.unicorn.databinding.AdapterItemActivityYourFriendsCarouselItemBinding

private object FriendsCarouselItemInflater : Function2<ViewGroup, LayoutInflater, AdapterItemActivityYourFriendsCarouselItemBinding> {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemActivityYourFriendsCarouselItemBinding {
        return AdapterItemActivityYourFriendsCarouselItemBinding.inflate(inflater, parent, false)
    }
}
