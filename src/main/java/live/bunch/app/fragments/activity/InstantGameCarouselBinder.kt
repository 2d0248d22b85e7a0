/*
 * Binds an instant game carousel row by passing the view model's carouselItems to the nested
 * recyclerView, with InstantGameCarouselItemsBinder setting up that inner adapter.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindItems
import live.bunch.unicorn.databinding.AdapterItemActivityInstantGameCarouselBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

class InstantGameCarouselBinder : Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        // Both casts throw ClassCastException on a mismatch, so the row must hold an
        // InstantGameCarouselViewModel and use the instant game carousel layout.
        val viewModel = item.itemViewModel as SelectActivityViewModel.InstantGameCarouselViewModel
        with(binding as AdapterItemActivityInstantGameCarouselBinding) {
            recyclerView.bindItems(viewModel.carouselItems, setupAdapter = InstantGameCarouselItemsBinder)
        }
    }
}
