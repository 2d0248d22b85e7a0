/*
 * Forwards a click on the add-more-friends item to onAddMoreFriendsTapped on its view model,
 * ignoring the clicked view.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class AddMoreFriendsClickListener(
    private val viewModel: FriendsAndChatListViewModel.AddMoreFriendsItemViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        this.viewModel.onAddMoreFriendsTapped()
    }
}
