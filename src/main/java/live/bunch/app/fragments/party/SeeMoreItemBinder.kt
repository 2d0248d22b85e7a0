/*
 * Fills an inflated see-more row by passing the item's view model to the binding's bind extension.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bind
import live.bunch.unicorn.databinding.AdapterItemSeeMoreBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

class SeeMoreItemBinder : (SectionedListItem.Item<*>, ViewBinding) -> Unit {
    /**
     * Both casts assume this item passed SeeMoreItemMatcher and its view came from
     * SeeMoreItemInflater; a mismatch throws ClassCastException.
     */
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        (binding as AdapterItemSeeMoreBinding).bind(item.itemViewModel as FriendsAndChatListViewModel.SeeMoreItemViewModel)
    }
}
