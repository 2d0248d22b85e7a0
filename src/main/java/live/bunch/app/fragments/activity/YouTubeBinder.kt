/*
 * Binds the YouTube activity row: the badge's visibility follows the view model's
 * isNewBadgeVisible, and the button's clicks go to a listener built around that view model.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindVisible
import live.bunch.unicorn.databinding.AdapterItemActivityYoutubeBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

class YouTubeBinder : Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        val viewModel = item.itemViewModel as SelectActivityViewModel.YouTubeActivityItemViewModel
        with(binding as AdapterItemActivityYoutubeBinding) {
            badge.bindVisible(viewModel.isNewBadgeVisible)
            // The listener is replaced on every bind, so a reused view always acts on the view
            // model bound most recently.
            button.setOnClickListener(YouTubeActivityItemClickListener(viewModel))
        }
    }
}
