package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.combine
import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.utils.getString
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemClubInviteNotificationBinding
import live.bunch.unicorn.databinding.AdapterItemPartyNotificationModuleInviteBinding
import live.bunch.viewmodel.party.NotificationsModuleViewModel

private fun bindViewModel(
    binding: AdapterItemPartyNotificationModuleInviteBinding,
    viewModel: NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel
) {
    binding.acceptButton.setOnClickListener { viewModel.onAcceptTapped() }
    binding.acceptButton.bindLoading(viewModel.isLoading)
    binding.dismissButton.setOnClickListener { viewModel.onDismissTapped() }
    // Tapping anywhere on the row outside the two buttons opens the requester's profile.
    binding.root.setOnClickListener { viewModel.onProfileTapped() }
    binding.profilePictureImageView.bindProfilePicture(viewModel.profilePicture)
    binding.displayNameTextView.bindText(viewModel.displayName)
    // The second line shows the username when there are no mutual friends, and the count
    // otherwise; it re-renders whenever either flow emits.
    binding.mutualFriendsOrUsernameTextView.bindText(combine(viewModel.username, viewModel.mutualFriendCount) { username, mutualFriendCount ->
        when (mutualFriendCount) {
            // Zero mutual friends falls back to the handle, e.g. "@x" style text built from the
            // username.
            0 -> binding.getString(R.string.common_at_x, username)
            // Exactly one uses a singular string with no number; any other count, including
            // negatives, goes to the plural form, e.g. 3 gives the "3 mutual friends" text.
            1 -> binding.getString(R.string.mutual_friend)
            else -> binding.getString(R.string.x_mutual_friends, "$mutualFriendCount")
        }
    })
}

private fun bindViewModel(
    binding: AdapterItemClubInviteNotificationBinding,
    viewModel: NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel
) {
    binding.acceptButton.setOnClickListener { viewModel.onAcceptTapped() }
    binding.acceptButton.bindLoading(viewModel.isLoading)
    binding.dismissButton.setOnClickListener { viewModel.onDismissTapped() }
    // Tapping the row outside the buttons goes to the icon action, not the inviter's profile.
    binding.root.setOnClickListener { viewModel.onIconTapped() }
    binding.inviterProfilePicture.bindProfilePicture(viewModel.inviterProfilePicture)
    binding.inviterUsernameTextView.bindText(viewModel.inviterDisplayname)
    binding.clubNameTextView.bindText(viewModel.clubName)
    binding.clubIcon.bindClubIcon(viewModel.clubIcon)
}
