/*
 * Inflates a default club carousel item under the given parent without attaching it, so the owning
 * list can attach the row itself.
 */
package live.bunch.app.fragments.space

import android.view.LayoutInflater
import android.view.ViewGroup
import live.bunch.unicorn.databinding.AdapterItemDefaultClubCarouselItemBinding

internal object DefaultClubCarouselItemInflater : (ViewGroup, LayoutInflater) -> AdapterItemDefaultClubCarouselItemBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
        AdapterItemDefaultClubCarouselItemBinding.inflate(inflater, parent, false)
}
