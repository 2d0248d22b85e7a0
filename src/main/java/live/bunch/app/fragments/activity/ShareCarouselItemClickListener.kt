/*
 * Forwards any click on the share carousel item to its view model's onItemTapped; the clicked view
 * is ignored and may be null.
 */
package live.bunch.app.fragments.activity

import android.view.View

import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class ShareCarouselItemClickListener(
    private val viewModel: SelectActivityViewModel.ShareActivityCarouselItemViewModel,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewModel.onItemTapped()
    }
}
