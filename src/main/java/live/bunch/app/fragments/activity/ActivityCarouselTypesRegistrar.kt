/*
 * Builds the non-game entries of the activity carousel on a StandardRecyclerViewAdapter. When
 * invoked with an adapter, it pairs the YouTube, Photobooth, Karaoke and Share item view model
 * classes each with an inflater and a binder through addViewType. The held content binding is the
 * one shared dependency, and every binder reads its context from it for strings, drawables and
 * colours. Invoking it twice on the same adapter would call addViewType again for the same
 * classes.
 */
package live.bunch.app.fragments.activity

import androidx.core.content.ContextCompat
import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindTextColor
import live.bunch.app.utils.getContext
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class ActivityCarouselTypesRegistrar(
    private val contentBinding: ViewSelectActivityContentBinding,
) : (StandardRecyclerViewAdapter) -> Unit {

    override fun invoke(
        adapter: StandardRecyclerViewAdapter
    ) {
        adapter.addViewType(
            SelectActivityViewModel.YouTubeActivityCarouselItemViewModel::class,
            YouTubeCarouselItemInflater,
            YouTubeCarouselItemBinder(
                contentBinding = contentBinding
            )
        )

        adapter.addViewType(
            SelectActivityViewModel.PhotoboothActivityCarouselItemViewModel::class,
            PhotoboothCarouselItemInflater,
            PhotoboothCarouselItemBinder(
                contentBinding = contentBinding
            )
        )

        adapter.addViewType(
            SelectActivityViewModel.KaraokeActivityCarouselItemViewModel::class,
            KaraokeCarouselItemInflater,
            KaraokeCarouselItemBinder(
                contentBinding = contentBinding
            )
        )

        // Share has no binder class of its own, so this lambda binds it inline. The title colour
        // and the root's enabled state both come from the same isEnabled source, which keeps them
        // in step.
        adapter.addViewType(
            SelectActivityViewModel.ShareActivityCarouselItemViewModel::class,
            ShareCarouselItemInflater,
            { viewModel, binding ->
                binding.titleTextView.text = contentBinding.getContext().getText(R.string.activity_share)

                binding.titleTextView.bindTextColor(
                    ShareTitleColorFlow(
                        viewModel.isEnabled, contentBinding
                    )
                )

                binding.iconImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        contentBinding.getContext(),
                        R.drawable.ic_bunch_activity_share
                    )
                )

                // The enabled state is bound before the click listener is attached. The listener
                // is set whatever the state, so ignoring taps while disabled is left to standard
                // View behaviour.
                binding.root.bindEnabled(viewModel.isEnabled)

                binding.root.setOnClickListener(
                    ShareCarouselClickListener(
                        viewModel = viewModel
                    )
                )
            }
        )
    }
}
