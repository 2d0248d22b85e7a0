/*
 * Fills a contact row from its invite view model: the display name, the profile picture with a
 * default avatar as fallback, and the invite button's loading state and click listener.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding

import kotlin.jvm.internal.Lambda

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindImageUri
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemContactBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

class InviteContactBinder :
    Lambda<Unit>(2),
    (SectionedListItem.Item<*>, ViewBinding) -> Unit {
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        val itemViewModel = item.itemViewModel
        // Both casts assume a contact row backed by an InviteContactItemViewModel; any other
        // pairing throws ClassCastException.
        val contactBinding = binding as AdapterItemContactBinding
        val model =
            itemViewModel as AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel
        contactBinding.displayNameTextView.bindText(model.displayName)
        contactBinding.profilePictureImageView.bindImageUri(model.profilePicture, R.drawable.default_avatar)
        contactBinding.inviteButton.bindLoading(model.isInviteLoading)
        // Each bind replaces the old listener, so a recycled row acts on its current model.
        contactBinding.inviteButton.setOnClickListener(InviteContactClickListener(model))
    }

}
