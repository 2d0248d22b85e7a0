/*
 * Creates a carousel row's binding by inflating its layout with parent for layout params, passing
 * false so the view is not attached at inflation.
 */
package live.bunch.app.fragments.space

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemClubCarouselBinding

class ClubCarouselItemFactory : (ViewGroup, LayoutInflater) -> ViewBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
        AdapterItemClubCarouselBinding.inflate(inflater, parent, false)
}
