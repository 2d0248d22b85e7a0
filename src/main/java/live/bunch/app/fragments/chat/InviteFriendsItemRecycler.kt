package live.bunch.app.fragments.chat

import androidx.viewbinding.ViewBinding

/**
 * Recycle hook for the invite-friends row, which holds nothing needing release when the view is
 * recycled.
 */
internal class InviteFriendsItemRecycler : (ViewBinding) -> Unit {

    /**
     * Nothing to release for this item type.
     */
    override fun invoke(binding: ViewBinding) {

    }
}
