/*
 * Forwards any click to the club chat item's view model as an item tap, ignoring the clicked view.
 */
package live.bunch.app.fragments.clubs

import android.view.View
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

class ChatItemTapClickListener(
    private val viewModel: ClubDetailsViewModel.ClubChatItemViewModel,
) : View.OnClickListener {

    override fun onClick(v: View?) = viewModel.onItemTapped()
}
