/*
 * Inflates a carousel item binding with the given parent for layout parameters. attachToParent is
 * false, so the view is left unattached for the caller to add.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemActivityYourFriendsCarouselItemBinding

internal object CarouselItemBindingInflater : (
        ViewGroup,
        LayoutInflater
) -> AdapterItemActivityYourFriendsCarouselItemBinding {
    override fun invoke(
            parent: ViewGroup,
            inflater: LayoutInflater
    ): AdapterItemActivityYourFriendsCarouselItemBinding {

        return AdapterItemActivityYourFriendsCarouselItemBinding.inflate(
                inflater,
                parent,
                false
        )
    }
}
