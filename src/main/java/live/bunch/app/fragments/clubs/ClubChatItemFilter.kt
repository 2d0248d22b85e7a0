/*
 * Accepts only sectioned list items whose view model is a club chat item; any other object returns
 * false.
 */
package live.bunch.app.fragments.clubs

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

internal object ClubChatItemFilter : Function1<Any, Boolean> {
    override fun invoke(item: Any): Boolean {
        return item is SectionedListItem.Item<*> &&
            (item.itemViewModel is ClubDetailsViewModel.ClubChatItemViewModel)
    }
}
