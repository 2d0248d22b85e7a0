/*
 * Registers the Roblox game carousel item type with an adapter, so entries of that view model
 * class are inflated by RobloxGameCarouselInflater and filled by RobloxGameCarouselBinder.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal object RobloxGameCarouselItemsBinder : Function1<StandardRecyclerViewAdapter, Unit> {

    override fun invoke(adapter: StandardRecyclerViewAdapter) {
        adapter.addViewType(
            SelectActivityViewModel.RobloxGameCarouselItemViewModel::class,
            RobloxGameInflater,
            RobloxGameCarouselBinder
        )
    }
}
