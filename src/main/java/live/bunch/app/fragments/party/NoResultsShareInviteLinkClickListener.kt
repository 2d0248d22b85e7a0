/*
 * Sends a click on the no-results item's share-invite-link action to onShareInviteLinkTapped on
 * the same item view model type.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class NoResultsShareInviteLinkClickListener(
    private val viewModel: FriendsAndChatListViewModel.NoResultsItemViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) = this.viewModel.onShareInviteLinkTapped()
}
