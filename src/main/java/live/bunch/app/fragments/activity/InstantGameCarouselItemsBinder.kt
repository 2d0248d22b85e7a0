/*
 * Registers with a StandardRecyclerViewAdapter how InstantGameCarouselItemViewModel rows are
 * created and filled. A factory inflates the carousel item layout, and a bind step pushes the view
 * model's title and icon URL into that layout and sends taps back to the view model.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemActivityInstantGameCarouselItemBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel.InstantGameCarouselItemViewModel

/**
 * Acts as a configuration function that is applied to an adapter. It keeps no state, so this one
 * object can serve any number of adapters.
 */
internal object InstantGameCarouselItemsBinder: (StandardRecyclerViewAdapter) -> Unit {
  override fun invoke(bindTo: StandardRecyclerViewAdapter) {
    // The false flag in the factory lets the parent supply layout params without attaching the
    // view. Attaching is left to the adapter.
    bindTo.addViewType(
      itemClass = InstantGameCarouselItemViewModel::class,
      createViewBinding = { parent: ViewGroup, inflater: LayoutInflater ->
        AdapterItemActivityInstantGameCarouselItemBinding.inflate(inflater, parent, false)
      },
      bindView = { viewModel: InstantGameCarouselItemViewModel, itemView: AdapterItemActivityInstantGameCarouselItemBinding ->
        itemView.titleTextView.bindText(viewModel.title)
        itemView.gameIconImageView.bindImageUrl(viewModel.iconUrl)
        itemView.root.setOnClickListener { viewModel.onItemTapped() }
      }
    )
  }
}
