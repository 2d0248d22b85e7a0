/*
 * Returns true only for a sectioned-list item that holds an other-activity carousel view model;
 * any other value yields false.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.activity.SelectActivityViewModel

object OtherActivityCarouselMatcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is SectionedListItem.Item<*> && it.itemViewModel is SelectActivityViewModel.OtherActivityCarouselViewModel
}
