/*
 * Inflates the view binding for an update-status carousel item without attaching it; the parent
 * only supplies layout parameters, and the caller adds the view itself.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.functions.Function2
import live.bunch.unicorn.databinding.AdapterItemActivityYourFriendsUpdateStatusCarouselItemBinding

private object UpdateStatusCarouselItemInflater : Function2<ViewGroup, LayoutInflater, AdapterItemActivityYourFriendsUpdateStatusCarouselItemBinding> {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemActivityYourFriendsUpdateStatusCarouselItemBinding {
        return AdapterItemActivityYourFriendsUpdateStatusCarouselItemBinding.inflate(inflater, parent, false)
    }
}
