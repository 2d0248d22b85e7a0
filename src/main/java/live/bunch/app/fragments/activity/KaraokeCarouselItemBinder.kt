/*
 * Fills a karaoke carousel item binding from its view model. The title text is fixed, while the
 * title colour, the icon and the enabled state all follow the single isEnabled flow, and a tap is
 * forwarded to the view model.
 */
package live.bunch.app.fragments.activity

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.map

import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindTextColor
import live.bunch.app.utils.getContext
import live.bunch.palette.R as PaletteR
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemActivityOtherActivityCarouselItemBinding
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class KaraokeCarouselItemBinder(
    private val contentBinding: ViewSelectActivityContentBinding,
) : (
    @JvmSuppressWildcards SelectActivityViewModel.KaraokeActivityCarouselItemViewModel,
    @JvmSuppressWildcards AdapterItemActivityOtherActivityCarouselItemBinding
) -> Unit {

    override fun invoke(
        viewModel: SelectActivityViewModel.KaraokeActivityCarouselItemViewModel,
        binding: AdapterItemActivityOtherActivityCarouselItemBinding
    ) {
        // The context comes from the surrounding content binding, not from the item binding.
        binding.titleTextView.text =
            getContext(contentBinding).getText(R.string.activity_karaoke)

        // Each emitted flag becomes a resolved colour int: white when enabled, anchor_grey when
        // disabled.
        binding.titleTextView.bindTextColor(viewModel.isEnabled.map {
            when (it) {
                true -> ContextCompat.getColor(getContext(contentBinding), PaletteR.color.white)
                false -> ContextCompat.getColor(getContext(contentBinding), PaletteR.color.anchor_grey)
            }
        })

        // The same flag picks between the active and inactive icon resource ids.
        binding.iconImageView.bindImageDrawable(viewModel.isEnabled.map {
            when (it) {
                true -> R.drawable.ic_bunch_activity_karaoke
                false -> R.drawable.ic_bunch_activity_karaoke_inactive
            }
        })

        binding.root.bindEnabled(viewModel.isEnabled)

        // Each bind sets a new listener, which replaces the old one so taps reach the current view
        // model.
        binding.root.setOnClickListener {
            viewModel.onItemTapped()
        }
    }
}
