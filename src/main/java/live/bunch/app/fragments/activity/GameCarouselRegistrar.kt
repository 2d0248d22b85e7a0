/*
 * Sets up the game carousel item type on a StandardRecyclerViewAdapter. Items of
 * GameCarouselItemViewModel are inflated from the game carousel layout, and binding routes a tap
 * to the view model and binds the icon URL and the title.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemActivityGameCarouselItemBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal object GameCarouselRegistrar : (StandardRecyclerViewAdapter) -> Unit {

    override fun invoke(
        adapter: StandardRecyclerViewAdapter
    ) {
        adapter.addViewType(
            SelectActivityViewModel.GameCarouselItemViewModel::class,
            { parent, inflater ->
                AdapterItemActivityGameCarouselItemBinding.inflate(inflater, parent, false)
            },
            { viewModel, binding ->
                binding.root.setOnClickListener {
                    viewModel.onGameTapped()
                }

                binding.gameIconImageView.apply {
                    bindImageUrl(
                        viewModel.iconUrl
                    )
                }

                binding.titleTextView.apply {
                    bindText(
                        viewModel.title
                    )
                }
            }
        )
    }
}
