/*
 * Forwards any click to the club chat item's view model as a profile tap, ignoring the clicked
 * view.
 */
package live.bunch.app.fragments.clubs

import android.view.View
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

class ChatItemProfileClickListener(
    private val viewModel: ClubDetailsViewModel.ClubChatItemViewModel,
) : View.OnClickListener {

    override fun onClick(v: View?) = viewModel.onProfileTapped()
}
