/*
 * Returns true only for a sectioned-list item holding a your-friends carousel view model; anything
 * else yields false.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.activity.SelectActivityViewModel

object YourFriendsCarouselMatcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is SectionedListItem.Item<*> && it.itemViewModel is SelectActivityViewModel.YourFriendsCarouselViewModel
}
