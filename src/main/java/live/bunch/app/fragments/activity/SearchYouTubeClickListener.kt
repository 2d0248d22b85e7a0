/*
 * Click listener for the no-results item. Any tap calls onSearchYouTubeTapped on its
 * NoResultsItemViewModel, and the clicked view is ignored.
 */
package live.bunch.app.fragments.activity

import android.view.View
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class SearchYouTubeClickListener(
    private val viewModel: SelectActivityViewModel.NoResultsItemViewModel,
) : View.OnClickListener {

    override fun onClick(
        view: View
    ) {
        viewModel.onSearchYouTubeTapped()
    }
}
