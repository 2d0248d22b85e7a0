/*
 * A click listener that ignores the clicked view and reports a tap to its YouTube activity item
 * view model.
 */
package live.bunch.app.fragments.activity

import android.view.View

import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class YouTubeActivityItemClickListener(
    private val viewModel: SelectActivityViewModel.YouTubeActivityItemViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.onItemTapped()
    }
}
