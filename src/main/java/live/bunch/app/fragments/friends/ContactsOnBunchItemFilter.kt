/*
 * Decides whether a list entry is a contacts-on-Bunch row, so that its row views are used for it.
 */
package live.bunch.app.fragments.friends

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

internal object ContactsOnBunchItemFilter : Lambda<Boolean>(1), Function1<Any, Boolean> {
  /**
   * True only for a SectionedListItem.Item holding a ContactsOnBunchItemViewModel; any other
   * object, or an Item with another view model, gives false.
   */
  override fun invoke(it: Any): Boolean =
    it is SectionedListItem.Item<*> && it.itemViewModel is AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel
}
