/*
 * Binds a suggested-friend row from its item view model: name, status text and picture are shown,
 * and the add button's loading and enabled state are bound. Taps on the row, the picture, the add
 * button and the dismiss button call back into the view model. The fragment is passed on only for
 * building the status text.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemSuggestedFriendBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

class SuggestedFriendBinder(
    private val fragment: AddFriendsModalFragment
) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        val itemViewModel = item.itemViewModel
        binding as AdapterItemSuggestedFriendBinding
        itemViewModel as AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel
        // Clips child drawing to the root's outline, so content stays inside its background shape.
        binding.root.clipToOutline = true
        binding.displayNameTextView.bindText(itemViewModel.displayName)
        // Status values mapped to their display text
        binding.statusTextView.bindText(SuggestedFriendStatusTextFlow(itemViewModel.status, fragment))
        binding.profilePictureImageView.bindProfilePicture(itemViewModel.profilePicture)
        binding.root.setOnClickListener { itemViewModel.onProfileTapped() }
        binding.profilePictureImageView.setOnClickListener { itemViewModel.onProfileTapped() }
        binding.addButton.bindLoading(itemViewModel.addFriendViewModel.isAddButtonLoading)
        binding.addButton.bindEnabled(itemViewModel.addFriendViewModel.isAddButtonEnabled)
        // Add and dismiss both go through addFriendViewModel, which also supplies the add button's
        // loading and enabled states bound just above.
        binding.addButton.setOnClickListener { itemViewModel.addFriendViewModel.onAddButtonTapped() }
        binding.dismissButton.setOnClickListener {
            itemViewModel.addFriendViewModel.onRejectSuggestionButtonTapped()
        }
    }
}
