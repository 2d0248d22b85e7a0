/*
 * Returns true only for sectioned-list items whose item view model is an
 * ExperienceCarouselViewModel, and false for any other object.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.activity.SelectActivityViewModel

object ExperienceCarouselItemPredicate : (Any) -> Boolean {

    override fun invoke(it: Any) =
        it is SectionedListItem.Item<*> && it.itemViewModel is SelectActivityViewModel.ExperienceCarouselViewModel

}
