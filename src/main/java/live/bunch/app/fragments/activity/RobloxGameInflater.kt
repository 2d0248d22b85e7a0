/*
 * Inflates the Roblox game carousel row without attaching it to parent, leaving attachment to the
 * adapter.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemRobloxGameCarouselItemBinding

internal object RobloxGameInflater :
    (ViewGroup, LayoutInflater) -> AdapterItemRobloxGameCarouselItemBinding {
    override fun invoke(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): AdapterItemRobloxGameCarouselItemBinding {
        // parent still supplies the layout params for the row's root view.
        return AdapterItemRobloxGameCarouselItemBinding.inflate(inflater, parent, false)
    }
}
