/*
 * Registers the instant game carousel view type on an adapter. Items of
 * InstantGameCarouselItemViewModel get views from InstantGameCarouselViewFactory and are bound by
 * InstantGameCarouselBinder.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.viewmodel.activity.SelectActivityViewModel

object InstantGameCarouselItemRegistration : (StandardRecyclerViewAdapter) -> Unit {

    override fun invoke(adapter: StandardRecyclerViewAdapter) {
        adapter.addViewType(
            clazz = SelectActivityViewModel.InstantGameCarouselItemViewModel::class,
            viewFactory = InstantGameCarouselViewFactory,
            optionalViewHolderBinder = InstantGameCarouselBinder
        )
    }

}
