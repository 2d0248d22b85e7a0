/*
 * Shows the force-upgrade screen by inflating its binding, binding the view model's image URL,
 * changelog, headline and call-to-action flows to views, and passing button taps and resumes back
 * to the view model. The view model lives as long as the fragment, while the binding follows the
 * view lifecycle.
 */
package live.bunch.app.fragments.unavailability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.FragmentForceUpgradeBinding
import live.bunch.viewmodel.unavailability.ForceUpgradeViewModel

/**
 * Fragment which informs the user that their app is no longer supported.
 */
class ForceUpgradeFragment : StandardFragment() {

    /**
     * Built on first access with the fragment's scope, so its coroutines stop on detach; the base
     * class's onViewCreated calls metadata(), which throws unless this object implements
     * ScreenMetadataProvider.
     */
    override val viewModel: ForceUpgradeViewModel by lazy {
        core().viewModels.forceUpgradeViewModel(scope)
    }

    private var binding by viewLifecycle<FragmentForceUpgradeBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must be assigned here, before onViewCreated reads binding.
        binding = FragmentForceUpgradeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so the base class applies the navigation-bar appearance and waits for
        // initialization before the bindings start.
        super.onViewCreated(view, savedInstanceState)
        binding.bannerIllustration.bindImageUrl(viewModel.imageUrl) {
            transition(DrawableTransitionOptions.withCrossFade())
        }
        // filterNotNull drops null emissions, so each view keeps its last non-null text instead of
        // being cleared.
        binding.changelogTextView.bindText(viewModel.changeLog.filterNotNull().map { it.content })
        binding.headlineTextView.bindText(viewModel.headline.filterNotNull())
        binding.updateButton.bindText(viewModel.callToAction.filterNotNull())
        binding.updateButton.setOnClickListener {
            viewModel.onUpdateTapped()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        viewModel.onReadyForUnity()
    }

}
