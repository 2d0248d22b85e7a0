/*
 * Forwards a click on any view to onItemTapped of the one item it was built with, ignoring the
 * clicked view.
 */
package live.bunch.app.fragments.activity

import android.view.View

import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class InstantGameCarouselClickListener(
    private val item: SelectActivityViewModel.InstantGameCarouselItemViewModel,
) : View.OnClickListener {

    override fun onClick(v: View) {
        item.onItemTapped()
    }

}
