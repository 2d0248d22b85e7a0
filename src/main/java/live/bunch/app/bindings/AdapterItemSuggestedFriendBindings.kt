/*
 * Binds a suggested-friend row to its view model. The name, picture and a status line each follow
 * flows. The status line picks wording by status variant, and mutual-people variants go through a
 * private helper that chooses among five strings. Taps on the row and picture open the profile,
 * while the add and dismiss actions go to the nested add-friend view model.
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.map
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemSuggestedFriendBinding
import live.bunch.viewmodel.friends.common.CommonSuggestedFriendViewModel

fun AdapterItemSuggestedFriendBinding.bind(viewModel: CommonSuggestedFriendViewModel) {

    root.clipToOutline = true

    displayNameTextView.bindText(viewModel.displayName)

    // This when has no else branch, so each new Status variant needs its own branch here.
    statusTextView.bindText(viewModel.status.map { status ->
        when (status) {
            is CommonSuggestedFriendViewModel.Status.MutualFriends -> {
                mutualFriendsStatusText(
                    status.mutualFriends,
                    status.mutualFriendNames
                )
            }
            is CommonSuggestedFriendViewModel.Status.MutualContacts -> {
                mutualFriendsStatusText(
                    status.mutualContacts,
                    status.mutualContactNames
                )
            }
            is CommonSuggestedFriendViewModel.Status.Username -> {
                getString(
                    R.string.common_at_x,
                    status.username
                )
            }
            is CommonSuggestedFriendViewModel.Status.PartiedTogether -> {
                getString(R.string.partied_together)
            }
            null -> null
        }
    })

    profilePictureImageView.bindProfilePicture(viewModel.profilePicture)

    // The row and the picture both lead to the same profile handler.
    root.setOnClickListener { viewModel.onProfileTapped() }
    profilePictureImageView.setOnClickListener { viewModel.onProfileTapped() }

    // The add button's loading and enabled state come from the same nested view model that handles
    // its taps.
    addButton.bindLoading(viewModel.addFriendViewModel.isAddButtonLoading)
    addButton.bindEnabled(viewModel.addFriendViewModel.isAddButtonEnabled)
    addButton.setOnClickListener { viewModel.addFriendViewModel.onAddButtonTapped() }
    dismissButton.setOnClickListener { viewModel.addFriendViewModel.onRejectSuggestionButtonTapped() }
}

// Names up to two known mutual people, otherwise falls back to a count
private fun AdapterItemSuggestedFriendBinding.mutualFriendsStatusText(
    mutualCount: Int,
    mutualFriendNames: List<String?>
) = when {
    // Exactly two names always wins, even when the count is higher. Two names with a count of 5
    // still shows both names and no number.
    mutualFriendNames.size == 2 -> {
        getString(
            R.string.friends_with_x_and_y,
            mutualFriendNames[0],
            mutualFriendNames[1]
        )
    }
    // With one name, or three or more, only the first name is shown and the rest are counted. For
    // example, a count of 4 shows the first name and 3.
    mutualFriendNames.isNotEmpty() && mutualCount > 1 -> {
        getString(
            R.string.friends_with_x_and_n_others,
            mutualFriendNames[0],
            mutualCount - 1
        )
    }
    // This branch is reached when there are names but the count is 1 or less.
    mutualFriendNames.isNotEmpty() -> {
        getString(
            R.string.friends_with_x,
            mutualFriendNames[0]
        )
    }
    // With no names, a count of exactly 1 uses the singular string.
    mutualCount == 1 -> {
        getString(R.string.mutual_friend)
    }
    else -> {
        // Any other count with no names, including 0, is turned into text for the plural string.
        // For example, 0 gives "0".
        getString(
            R.string.x_mutual_friends,
            mutualCount.toString()
        )
    }
}
