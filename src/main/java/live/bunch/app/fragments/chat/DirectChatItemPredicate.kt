/*
 * Returns true only for a sectioned list item whose view model is a direct chat one; any other
 * value gives false.
 */
package live.bunch.app.fragments.chat

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

internal object DirectChatItemPredicate : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        return (it is SectionedListItem.Item<*> &&
            it.itemViewModel is ChatListViewModel.DirectChatItemViewModel)
    }
}
