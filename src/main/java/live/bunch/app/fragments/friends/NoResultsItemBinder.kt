/*
 * Fills the no-results row: a subtitle built from the search term and the fragment, plus an action
 * button labelled from a string resource, shown and wired to a click handler.
 */
package live.bunch.app.fragments.friends

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindText
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemNoResultsBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel

class NoResultsItemBinder(
  private val fragment: AddFriendsModalFragment,
) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {

  override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
    // Casts throw if handed another row's item or binding.
    val itemViewModel = item.itemViewModel as NoResultsItemViewModel
    val noResultsBinding = binding as AdapterItemNoResultsBinding

    noResultsBinding.noResultsTextView.bindText(NoResultsSubtitleFlow(itemViewModel.searchTerm, fragment))

    noResultsBinding.actionButton.text = fragment.getString(R.string.friends_add_friends)
    // The button is made visible on each bind rather than relying on the layout's initial
    // visibility.
    noResultsBinding.actionButton.isVisible = true
    noResultsBinding.actionButton.setOnClickListener(NoResultsAddFriendsClickListener(itemViewModel))
  }
}
