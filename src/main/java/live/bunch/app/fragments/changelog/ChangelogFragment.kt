/*
 * Shows the changelog in a bottom sheet. The view is inflated from its binding. The view model's
 * headline, changelog content and banner image flows are then bound to the title, description and
 * banner views, with a spinner shown while the image loads.
 */
package live.bunch.app.fragments.changelog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.BottomSheetChangelogBinding
import live.bunch.viewmodel.changelog.ChangelogViewModel

class ChangelogFragment : StandardBottomSheetFragment() {
    private var binding: BottomSheetChangelogBinding by viewLifecycle()
    /**
     * Built on first access from the fragment's scope, so the view model is not created until
     * something reads it.
     */
    override val viewModel: ChangelogViewModel by lazy { core().viewModels.changelogViewModel(scope) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetChangelogBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        binding.titleText.bindText(viewModel.headline)

        // A null changelog maps to null text for the description.
        binding.descriptionText.bindText(viewModel.changeLog.map { it?.content })

        // The lambda adds a cross-fade to the image request.
        binding.bannerImageView.bindImageUrl(viewModel.imageUrl, loadingView = binding.bannerLoadingSpinner) {
            transition(DrawableTransitionOptions.withCrossFade())
        }
    }
}
