/*
 * Binds the no-results row: the message follows the view model's searchTerm flow, formatted into a
 * string resource, while the search-YouTube button takes its visibility and click handling from
 * the same view model. The fragment is held only to resolve that string.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemActivityNoResultsBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

class NoResultsBinder(
    private val fragment: SelectActivityFragment
) : Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        val viewModel = item.itemViewModel as SelectActivityViewModel.NoResultsItemViewModel
        with(binding as AdapterItemActivityNoResultsBinding) {
            // Each searchTerm emission is formatted through select_activity_no_results, so the
            // message keeps tracking the current term after the first bind.
            noResultsTextView.bindText(viewModel.searchTerm.map { searchTerm ->
                fragment.getString(R.string.select_activity_no_results, searchTerm)
            })
            searchYoutubeButton.bindVisible(viewModel.isSearchYouTubeButtonVisible)
            // A new listener is set on every bind, replacing the one left from whichever view
            // model this reused view showed before.
            searchYoutubeButton.setOnClickListener(SearchYouTubeClickListener(viewModel))
        }
    }
}
