package live.bunch.app.fragments.chat

import androidx.viewbinding.ViewBinding

/**
 * Recycle hook for a row type that holds nothing needing release when its view is recycled.
 */
internal class ChatListItemRecycler : (ViewBinding) -> Unit {

    /**
     * Nothing to release for this item type.
     */
    override fun invoke(binding: ViewBinding) {

    }
}
