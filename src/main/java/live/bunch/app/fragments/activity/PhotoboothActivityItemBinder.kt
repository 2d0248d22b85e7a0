/*
 * Fills a shared other-activity carousel item for the Photobooth entry. The title and icon come
 * once from resources, while the text color and enabled state track the view model's isEnabled
 * flow, and taps are forwarded to the view model. The content binding is kept only to obtain a
 * Context.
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
import live.bunch.viewmodel.activity.SelectActivityViewModel.PhotoboothActivityCarouselItemViewModel

internal class PhotoboothActivityItemBinder(private val contentBinding: ViewSelectActivityContentBinding)
  : (PhotoboothActivityCarouselItemViewModel, AdapterItemActivityOtherActivityCarouselItemBinding) -> Unit {
  override fun invoke(viewModel: PhotoboothActivityCarouselItemViewModel, itemView: AdapterItemActivityOtherActivityCarouselItemBinding) {
    // The title is fixed, so it is set once instead of being bound to a flow.
    itemView.titleTextView.text = contentBinding.getContext().getText(R.string.activity_photobooth)
    // Every isEnabled value becomes a color int, resolved again on each emission. For example,
    // true yields the palette's white and false yields anchor_grey.
    itemView.titleTextView.bindTextColor(viewModel.isEnabled.map { enabled ->
      val textColorResourceId = if (enabled) live.bunch.palette.R.color.white else live.bunch.palette.R.color.anchor_grey
      return@map ContextCompat.getColor(contentBinding.getContext(), textColorResourceId)
    })
    itemView.iconImageView.setImageDrawable(ContextCompat.getDrawable(contentBinding.getContext(), R.drawable.ic_bunch_activity_photobooth))
    itemView.root.bindEnabled(viewModel.isEnabled)
    // The listener is set whatever the state. Whether a disabled item still delivers taps depends
    // on the enabled binding above.
    itemView.root.setOnClickListener { viewModel.onItemTapped() }
  }
}
