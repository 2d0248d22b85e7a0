/*
 * Fills an inflated suggested-friend row by passing the item's view model to the binding's bind
 * extension.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bind
import live.bunch.unicorn.databinding.AdapterItemSuggestedFriendBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

class SuggestedFriendItemBinder : (SectionedListItem.Item<*>, ViewBinding) -> Unit {
    /**
     * Both casts assume the item passed SuggestedFriendItemMatcher and the view came from
     * SuggestedFriendItemInflater; a mismatch throws ClassCastException.
     */
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        (binding as AdapterItemSuggestedFriendBinding).bind(item.itemViewModel as FriendsAndChatListViewModel.SuggestedFriendItemViewModel)
    }
}
