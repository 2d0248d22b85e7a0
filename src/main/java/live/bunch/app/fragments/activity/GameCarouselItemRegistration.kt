/*
 * Registers a view type for game carousel items on the adapter it is given. Each row inflates its
 * own binding without attaching it to the parent, and binding an item sets a click handler plus
 * the game icon and title.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemActivityGameCarouselItemBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal object GameCarouselItemRegistration : (StandardRecyclerViewAdapter) -> Unit {
    override fun invoke(adapter: StandardRecyclerViewAdapter) {
        adapter.addViewType(
            SelectActivityViewModel.GameCarouselItemViewModel::class,
            createViewBinding = { parent, layoutInflater ->
                AdapterItemActivityGameCarouselItemBinding.inflate(layoutInflater, parent, false)
            },
            bindView = { viewModel, binding ->
                binding.root.setOnClickListener {
                    // The listener is replaced on every bind, so a recycled row never keeps the
                    // previous item's handler.
                    viewModel.onGameTapped()
                }
                binding.gameIconImageView.bindImageUrl(viewModel.iconUrl)
                binding.titleTextView.bindText(viewModel.title)
            }
        )
    }
}
