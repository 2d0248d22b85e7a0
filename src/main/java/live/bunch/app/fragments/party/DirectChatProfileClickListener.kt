/*
 * Sends a click on a direct chat's profile to onProfileTapped on the row's view model, ignoring
 * the clicked view.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class DirectChatProfileClickListener(
    private val viewModel: FriendsAndChatListViewModel.DirectChatItemViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) = this.viewModel.onProfileTapped()
}
