/*
 * Pairs the third-party share options layout with the invite-from-other-apps carousel view model,
 * binding one into the other.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bind
import live.bunch.unicorn.databinding.AdapterItemThirdPartyShareOptionsBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

class ThirdPartyShareOptionsItemBinder : (SectionedListItem.Item<*>, ViewBinding) -> Unit {
    /**
     * The view model cast matches InviteFromOtherAppsCarouselItemMatcher, and the binding cast
     * matches ThirdPartyShareOptionsItemInflater; any other combination throws ClassCastException.
     */
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        (binding as AdapterItemThirdPartyShareOptionsBinding).bind(item.itemViewModel as FriendsAndChatListViewModel.InviteFromOtherAppsCarouselItemViewModel)
    }
}
