/*
 * Returns true only for a SectionedListItem.Item<*> whose item view model is a ClubCarouselViewModel;
 * headers and any other value give false.
 */
package live.bunch.app.fragments.space

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.space.ExploreModuleViewModel

object ClubCarouselItemPredicate : (Any) -> Boolean {

    override fun invoke(it: Any) =
        it is SectionedListItem.Item<*>
                && it.itemViewModel is ExploreModuleViewModel.ClubCarouselViewModel
}
