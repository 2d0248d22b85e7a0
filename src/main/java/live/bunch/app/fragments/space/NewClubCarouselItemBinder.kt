/*
 * Binds a new-club carousel cell by forwarding taps on the whole cell to its view model. It holds
 * no state, so one shared instance serves every cell.
 */
package live.bunch.app.fragments.space

import live.bunch.unicorn.databinding.AdapterItemNewClubCarouselItemBinding
import live.bunch.viewmodel.space.ExploreModuleViewModel

internal object NewClubCarouselItemBinder :
    (ExploreModuleViewModel.NewClubCarouselItemViewModel, AdapterItemNewClubCarouselItemBinding) -> Unit {
    override fun invoke(
        viewModel: ExploreModuleViewModel.NewClubCarouselItemViewModel,
        binding: AdapterItemNewClubCarouselItemBinding
    ) {
        // Setting the listener on each bind replaces the one from the cell's previous item.
        binding.root.setOnClickListener { viewModel.onItemTapped() }
    }
}
