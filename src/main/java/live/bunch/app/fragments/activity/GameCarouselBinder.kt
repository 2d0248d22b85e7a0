/*
 * Binds a game carousel row by casting the binding and item view model to the game carousel types,
 * then passing the carousel items to the row's inner recycler view.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindItems
import live.bunch.unicorn.databinding.AdapterItemActivityGameCarouselBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

class GameCarouselBinder : (SectionedListItem.Item<*>, ViewBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        val viewModel = item.itemViewModel
        // A different binding or view model type throws ClassCastException at these casts.
        binding as AdapterItemActivityGameCarouselBinding
        viewModel as SelectActivityViewModel.GameCarouselViewModel
        binding.recyclerView.bindItems(viewModel.carouselItems) { GameCarouselItemRegistration(this) }
    }

}
