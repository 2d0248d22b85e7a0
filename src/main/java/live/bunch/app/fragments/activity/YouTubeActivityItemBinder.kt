/*
 * Fills a shared other-activity carousel item for the YouTube entry. The title and icon are set
 * once from resources, while the text color and enabled state follow the view model's isEnabled
 * flow, and taps go to the view model. The content binding is held only to reach a Context.
 */
package live.bunch.app.fragments.activity

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindTextColor
import live.bunch.app.utils.getContext
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemActivityOtherActivityCarouselItemBinding
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel.YouTubeActivityCarouselItemViewModel

internal class YouTubeActivityItemBinder(private val contentBinding: ViewSelectActivityContentBinding)
  : (YouTubeActivityCarouselItemViewModel, AdapterItemActivityOtherActivityCarouselItemBinding) -> Unit {
  override fun invoke(viewModel: YouTubeActivityCarouselItemViewModel, itemView: AdapterItemActivityOtherActivityCarouselItemBinding) {
    // The title never changes, so it is assigned directly rather than bound to a flow.
    itemView.titleTextView.text = contentBinding.getContext().getText(R.string.activity_youtube)
    // Each isEnabled emission is mapped to a resolved color int, and the color is looked up again
    // for every emission. For example, false yields the palette's anchor_grey.
    itemView.titleTextView.bindTextColor(viewModel.isEnabled.map { enabled ->
      val textColorResourceId = if (enabled) live.bunch.palette.R.color.white else live.bunch.palette.R.color.anchor_grey
      return@map ContextCompat.getColor(contentBinding.getContext(), textColorResourceId)
    })
    itemView.iconImageView.setImageDrawable(ContextCompat.getDrawable(contentBinding.getContext(), R.drawable.ic_bunch_activity_youtube))
    itemView.root.bindEnabled(viewModel.isEnabled)
    // The listener is attached whatever the state. Whether taps reach it while the item is
    // disabled depends on the enabled binding above.
    itemView.root.setOnClickListener { viewModel.onItemTapped() }
  }
}
