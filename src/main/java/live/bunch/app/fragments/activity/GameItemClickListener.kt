/*
 * A click listener that ignores the clicked view and tells its game item view model the game was
 * tapped.
 */
package live.bunch.app.fragments.activity

import android.view.View

import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class GameItemClickListener(
    private val viewModel: SelectActivityViewModel.GameItemViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.onGameTapped()
    }
}
