/*
 * Binds a "see more" list cell to its view model. The title text follows the count flow, and a tap
 * on the cell goes to the view model.
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.map
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemSeeMoreBinding
import live.bunch.viewmodel.lists.common.CommonSeeMoreViewModel

fun AdapterItemSeeMoreBinding.bind(viewModel: CommonSeeMoreViewModel) {

    root.clipToOutline = true

    titleTextView.bindText(viewModel.count.map { count ->
        when {
            // A null, zero or negative count gets the plain label. A count of 3 is passed as the
            // format argument of the numbered label.
            count != null && count > 0 -> {
                getString(
                    R.string.common_see_x_more,
                    count
                )
            }
            else -> getString(R.string.common_see_more)
        }
    })

    root.setOnClickListener {
        viewModel.onItemTapped()
    }
}
