/*
 * Routes a tap on a direct chat row to its view model's onItemTapped, and the clicked view is not
 * used.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class DirectChatItemTapClickListener(
    private val viewModel: FriendsAndChatListViewModel.DirectChatItemViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) = this.viewModel.onItemTapped()
}
