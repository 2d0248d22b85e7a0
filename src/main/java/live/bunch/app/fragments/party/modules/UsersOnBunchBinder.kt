/*
 * Binds a user row from its view model's flows: the name, a mutual-friends or username line, the
 * profile picture, and an add button whose label, loading and enabled state follow the add-friend
 * view model. Taps on the row or the picture open the profile, while the button sends its own taps
 * to the add-friend view model. The fragment is used only to resolve strings.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.FriendState
import live.bunch.unicorn.databinding.AdapterItemUserOnBunchBinding
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal class UsersOnBunchBinder(private val fragment: MyPartyModuleFragment) :
    (
    SectionedListItem.Item<MyPartyModuleViewModel.UsersOnBunchPartyItemViewModel>,
    AdapterItemUserOnBunchBinding
    ) -> Unit {

    override fun invoke(
        item: SectionedListItem.Item<MyPartyModuleViewModel.UsersOnBunchPartyItemViewModel>,
        binding: AdapterItemUserOnBunchBinding
    ) {
        binding.root.clipToOutline = true

        binding.displayNameTextView.bindText(item.itemViewModel.displayName)
        // Shows the mutual friend count, or the username when there are none
        binding.mutualFriendsOrUsernameTextView.bindText(
            item.itemViewModel.mutualFriends.combine(item.itemViewModel.username) { mutualFriends, username: String? ->
                when (mutualFriends) {
                    0 -> fragment.getString(R.string.common_at_x, username)
                    1 -> fragment.getString(R.string.mutual_friend)
                    else -> fragment.getString(R.string.x_mutual_friends, mutualFriends.toString())
                }
            }
        )

        binding.profilePictureImageView.bindProfilePicture(item.itemViewModel.profilePicture)
        binding.root.setOnClickListener {
            item.itemViewModel.onProfileTapped()
        }
        binding.profilePictureImageView.setOnClickListener {
            item.itemViewModel.onProfileTapped()
        }

        binding.addButton.bindLoading(item.itemViewModel.addFriendViewModel.isAddButtonLoading)
        binding.addButton.bindEnabled(item.itemViewModel.addFriendViewModel.isAddButtonEnabled)
        // The button's own listener consumes its taps, so pressing it does not also fire the row's
        // profile listener.
        binding.addButton.setOnClickListener {
            item.itemViewModel.addFriendViewModel.onAddButtonTapped()
        }
        binding.addButton.bindText(
            item.itemViewModel.addFriendViewModel.friendState.map { friendState ->
                fragment.getString(
                    when (friendState) {
                        FriendState.NOT_FRIENDS -> R.string.common_add
                        FriendState.PENDING_WAITING_ON_ME -> R.string.common_accept
                        FriendState.PENDING_WAITING_ON_THEM -> R.string.common_pending
                        FriendState.FRIENDS -> R.string.friends_title
                    }
                )
            }
        )
    }
}
