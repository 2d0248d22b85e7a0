/*
 * Forwards a click on any view to the game item's onItemTapped, ignoring which view was clicked.
 */
package live.bunch.app.fragments.activity

import android.view.View

import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class RobloxGameClickListener(private val viewModel: SelectActivityViewModel.RobloxGameCarouselItemViewModel) :
    View.OnClickListener {
    override fun onClick(view: View) {
        viewModel.onItemTapped()
    }
}
