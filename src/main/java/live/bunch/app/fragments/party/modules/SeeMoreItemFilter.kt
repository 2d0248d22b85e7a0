/*
 * Returns true only for an Item whose view model is a SeeMoreItemViewModel. Any other input gives
 * false.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.NotificationsModuleViewModel

internal object SeeMoreItemFilter : Function1<Any, Boolean> {
    override fun invoke(item: Any) =
        item is SectionedListItem.Item<*> && item.itemViewModel is NotificationsModuleViewModel.SeeMoreItemViewModel
}
