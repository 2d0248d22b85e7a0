/*
 * Configures a recycler adapter for the explore carousel by giving it two item kinds. Each kind
 * pairs a view model class with a binding factory and a binder.
 */
package live.bunch.app.fragments.space

import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.unicorn.databinding.AdapterItemNewClubCarouselItemBinding
import live.bunch.viewmodel.space.ExploreModuleViewModel

internal class ExploreCarouselViewTypes(
    private val fragment: ExploreModuleFragment
) : (StandardRecyclerViewAdapter) -> Unit {
    override fun invoke(item: StandardRecyclerViewAdapter) {
        // Default carousel items get a binder built with the fragment, so they can reach
        // fragment-level state.
        item.addViewType(
            ExploreModuleViewModel.DefaultClubCarouselItemViewModel::class,
            defaultClubCarouselFactory,
            defaultClubCarouselBinder(fragment)
        )

        // New-club items inflate their binding inline and use the stateless shared binder.
        item.addViewType(
            ExploreModuleViewModel.NewClubCarouselItemViewModel::class,
            { parent, inflater -> AdapterItemNewClubCarouselItemBinding.inflate(inflater, parent, false) },
            NewClubCarouselItemBinder
        )
    }
}
