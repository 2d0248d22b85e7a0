package live.bunch.app.fragments.chat

import androidx.viewbinding.ViewBinding

/**
 * Recycle hook for club rows, which hold nothing needing release when the view is recycled.
 */
internal class ClubChatItemRecycler : (ViewBinding) -> Unit {

    /**
     * Nothing to release for this item type.
     */
    override fun invoke(binding: ViewBinding) {

    }
}
