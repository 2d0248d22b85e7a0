/*
 * Binds one Roblox game carousel cell to its item view model, as the bind step that
 * RobloxGameCarouselItemsBinder pairs with RobloxGameCarouselInflater.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemRobloxGameCarouselItemBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal object RobloxGameCarouselBinder :
    Function2<SelectActivityViewModel.RobloxGameCarouselItemViewModel, AdapterItemRobloxGameCarouselItemBinding, Unit> {
    override fun invoke(
        itemViewModel: SelectActivityViewModel.RobloxGameCarouselItemViewModel,
        binding: AdapterItemRobloxGameCarouselItemBinding
    ) {
        // A new listener replaces the old one on every bind, so a recycled cell never keeps the
        // click target of its previous item.
        binding.root.setOnClickListener(RobloxGameClickListener(itemViewModel))
        binding.gameIconImageView.bindImageUrl(itemViewModel.iconUrl)
        binding.titleTextView.bindText(itemViewModel.title)
    }
}
