/*
 * Binds the empty-search list item, which shows a message built from the current search term and
 * an add-friends action button.
 */
package live.bunch.app.fragments.party.modules

import android.view.View

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindText
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemNoResultsBinding
import live.bunch.viewmodel.party.MyPartyModuleViewModel

/**
 * The message text comes from the item's search-term flow, with each term wrapped by
 * SearchTermResultFlow into a formatted no-results message.
 */
internal class NoResultsItemBinder(val fragment: MyPartyModuleFragment) :
    (SectionedListItem.Item<MyPartyModuleViewModel.NoFriendResultsPartyItemViewModel>, AdapterItemNoResultsBinding) -> Unit by { item, b ->
        b.noResultsTextView.bindText(SearchTermResultFlow(item.itemViewModel.searchTerm, fragment))
        b.actionButton.text = fragment.getString(R.string.friends_add_friends)
        /**
         * Visibility is set explicitly on each bind instead of relying on the layout's own value.
         */
        b.actionButton.visibility = View.VISIBLE
        b.actionButton.setOnClickListener {
            // The tap is forwarded to the item's view model, and each bind replaces the earlier
            // listener.
            item.itemViewModel.onAddFriendsTapped()
        }

    }
