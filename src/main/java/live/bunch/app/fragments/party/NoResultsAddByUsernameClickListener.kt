/*
 * Sends a click on the no-results item's add-by-username action to onAddByUsernameTapped on that
 * item's view model.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class NoResultsAddByUsernameClickListener(
    private val viewModel: FriendsAndChatListViewModel.NoResultsItemViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) = this.viewModel.onAddByUsernameTapped()
}
