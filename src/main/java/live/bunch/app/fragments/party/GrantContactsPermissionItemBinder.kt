/*
 * Fills an inflated grant-contacts-permission row by passing the item's view model to the
 * binding's bind extension.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bind
import live.bunch.unicorn.databinding.AdapterItemGrantContactsPermissionBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

class GrantContactsPermissionItemBinder : (SectionedListItem.Item<*>, ViewBinding) -> Unit {
    /**
     * Both casts assume the item passed GrantContactsPermissionItemMatcher and the view came from
     * GrantContactsPermissionItemInflater; otherwise a ClassCastException is thrown.
     */
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        (binding as AdapterItemGrantContactsPermissionBinding).bind(item.itemViewModel as FriendsAndChatListViewModel.GrantContactsPermissionItemViewModel)
    }
}
