/*
 * Forwards a see-all click to onSeeAllTapped on the search friends section view model;
 * SearchFriendsHeaderWithButtonBinder attaches it to the header button.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class SearchFriendsSeeAllClickListener(
    private val section: FriendsAndChatListViewModel.SearchFriendsSectionViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        this.section.onSeeAllTapped()
    }
}
