/*
 * Fills one "no results" row of a sectioned list. The row's view model supplies a search-term
 * flow, which SearchTextFlow turns into message text. It also supplies a visibility flag for the
 * YouTube search button and that button's click handler.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.unicorn.databinding.AdapterItemActivityNoResultsBinding
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

class NoResultsItemBinder(private val rootBinding: ViewSelectActivityContentBinding) :
    Function2<SectionedListItem.Item<*>, ViewBinding, Unit>
{
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding)
    {
        val itemViewModel = item.itemViewModel
        // Both casts throw ClassCastException on any other row type, so this binder must be used
        // only for the no-results layout.
        val noResultsBinding = binding as AdapterItemActivityNoResultsBinding
        val model = itemViewModel as SelectActivityViewModel.NoResultsItemViewModel

        noResultsBinding.noResultsTextView.bindText(SearchTextFlow(model.searchTerm, rootBinding))
        noResultsBinding.searchYoutubeButton.bindVisible(model.isSearchYouTubeButtonVisible)

        noResultsBinding.searchYoutubeButton.setOnClickListener(
            SearchYouTubeClickListener(model)
        )
    }
}
