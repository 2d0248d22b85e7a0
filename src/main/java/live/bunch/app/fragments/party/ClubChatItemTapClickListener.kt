/*
 * Routes a tap on a club chat row to onItemTapped on its club chat item view model, ignoring the
 * clicked view.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class ClubChatItemTapClickListener(
    private val viewModel: FriendsAndChatListViewModel.ClubChatItemViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) = this.viewModel.onItemTapped()
}
