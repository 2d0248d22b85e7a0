/*
 * A predicate that accepts only sectioned list items holding a club user item view model; anything
 * else gives false.
 */
package live.bunch.app.fragments.clubs

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

object UserItemFilter : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is SectionedListItem.Item<*> && it.itemViewModel is ClubDetailsViewModel.UserItemViewModel
}
