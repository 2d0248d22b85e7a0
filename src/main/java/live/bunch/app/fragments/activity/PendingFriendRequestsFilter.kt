/*
 * Returns true only for a SectionedListItem.Item<*> that wraps a PendingFriendRequestsItemViewModel;
 * any other value gives false.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.activity.SelectActivityViewModel

object PendingFriendRequestsFilter : Function1<Any, Boolean>
{
    override fun invoke(item: Any): Boolean
    {
        return item is SectionedListItem.Item<*>
            && item.itemViewModel is SelectActivityViewModel.PendingFriendRequestsItemViewModel
    }
}
