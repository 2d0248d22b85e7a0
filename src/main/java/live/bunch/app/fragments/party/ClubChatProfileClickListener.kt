/*
 * Sends a club chat profile click to the item view model's onProfileTapped, and the clicked view
 * is ignored.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class ClubChatProfileClickListener(
    private val viewModel: FriendsAndChatListViewModel.ClubChatItemViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        this.viewModel.onProfileTapped()
    }
}
