/*
 * Fills one suggested-friend row from its item view model and routes the row's taps back to it.
 * Name and picture come straight from the view model's flows, while status passes through
 * StatusTextFlow to become localized text. The add button's loading and enabled state come from
 * the nested add-friend view model, which also receives add and dismiss taps.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemSuggestedFriendBinding
import live.bunch.viewmodel.party.MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel

internal class SuggestedFriendItemBinder(
    private val fragment: MyPartyModuleFragment
) : (SectionedListItem.Item<SuggestedFriendsPartyItemViewModel>, AdapterItemSuggestedFriendBinding) -> Unit {

    override fun invoke(
        item: SectionedListItem.Item<SuggestedFriendsPartyItemViewModel>,
        binding: AdapterItemSuggestedFriendBinding
    ) {
        // Clips drawing to the root's outline, so children stay inside its background shape.
        binding.root.clipToOutline = true

        binding.displayNameTextView.bindText(item.itemViewModel.displayName)
        binding.statusTextView.bindText(
            StatusTextFlow(
                flow = item.itemViewModel.status,
                fragment = fragment
            )
        )
        binding.profilePictureImageView.bindProfilePicture(item.itemViewModel.profilePicture)
        binding.root.setOnClickListener {
            item.itemViewModel.onProfileTapped()
        }
        // Setting a listener makes the picture clickable, so it consumes its own taps. Repeating
        // onProfileTapped here keeps those taps opening the profile.
        binding.profilePictureImageView.setOnClickListener {
            item.itemViewModel.onProfileTapped()
        }

        binding.addButton.bindLoading(item.itemViewModel.addFriendViewModel.isAddButtonLoading)
        binding.addButton.bindEnabled(item.itemViewModel.addFriendViewModel.isAddButtonEnabled)
        binding.addButton.setOnClickListener {
            item.itemViewModel.addFriendViewModel.onAddButtonTapped()
        }
        binding.dismissButton.setOnClickListener {
            item.itemViewModel.addFriendViewModel.onRejectSuggestionButtonTapped()
        }
    }
}
