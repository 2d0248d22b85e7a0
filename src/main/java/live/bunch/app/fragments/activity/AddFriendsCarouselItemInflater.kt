/*
 * Inflates the view binding for an add-friends carousel item without attaching it; the parent only
 * supplies layout parameters, and the caller adds the view itself.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.functions.Function2
import live.bunch.unicorn.databinding.AdapterItemActivityYourFriendsAddFriendsCarouselItemBinding

private object AddFriendsCarouselItemInflater : Function2<ViewGroup, LayoutInflater, AdapterItemActivityYourFriendsAddFriendsCarouselItemBinding> {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemActivityYourFriendsAddFriendsCarouselItemBinding {
        return AdapterItemActivityYourFriendsAddFriendsCarouselItemBinding.inflate(inflater, parent, false)
    }
}
