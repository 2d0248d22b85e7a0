/*
 * Predicate matching sectioned-list items whose view model is a FriendItemViewModel; headers and
 * any other items give false.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal object MyPartyFriendItemFilter : Function1<Any, Boolean> {
  public override fun invoke(it: Any): Boolean = it is SectionedListItem.Item<*> && it.itemViewModel is
      MyPartyModuleViewModel.FriendItemViewModel
}
