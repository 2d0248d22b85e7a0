/*
 * Matches SectionedListItem.Item values carrying an InstantGameCarouselViewModel; anything else,
 * including items with other view models, yields false.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.activity.SelectActivityViewModel

object InstantGameCarouselMatcher : Function1<Any, Boolean> {

    override fun invoke(it: Any): Boolean {
        return it is SectionedListItem.Item<*>
                && it.itemViewModel is SelectActivityViewModel.InstantGameCarouselViewModel
    }

}
