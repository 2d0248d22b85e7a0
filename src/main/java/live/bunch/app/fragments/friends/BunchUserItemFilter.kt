/*
 * Decides whether a list entry is a users-on-Bunch row, so that it gets the matching inflater and
 * binder.
 */
package live.bunch.app.fragments.friends

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

internal object BunchUserItemFilter : Lambda<Boolean>(1), Function1<Any, Boolean> {
  /**
   * True only for a SectionedListItem.Item whose view model is a BunchUserItemViewModel; any other
   * object, or an Item with another view model, gives false.
   */
  override fun invoke(it: Any): Boolean =
    it is SectionedListItem.Item<*> && it.itemViewModel is AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel
}
