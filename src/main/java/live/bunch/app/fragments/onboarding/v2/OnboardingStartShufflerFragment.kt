/*
 * Runs the onboarding avatar-shuffle start screen. It builds its view model lazily from the
 * navigation arguments, ties a spinning-logo overlay and a shuffle button to the view model's
 * isLoading flow, and passes shuffle and sign-in taps to the view model. onCreateView must set the
 * binding before onViewCreated wires the views, and onReadyForUnity is sent to the view model on
 * every resume.
 */
package live.bunch.app.fragments.onboarding.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindLinks
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.navigation.fromBundle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.unicorn.databinding.FragmentOnboardingStartShufflerBinding
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModel

class OnboardingStartShufflerFragment : StandardFragment() {
    private var binding by viewLifecycle<FragmentOnboardingStartShufflerBinding>()
    private val args by navArgs<OnboardingStartShufflerFragmentArgs>()

    /**
     * Built on first access, after the navigation arguments exist. A null serialized destination
     * becomes a null FinalDestination and is not decoded.
     */
    override val viewModel: OnboardingStartShufflerViewModel by lazy {
        core().viewModels.onboardingStartShufflerViewModel(
            scope,
            args.serializedFinalDestination?.let {
                FinalDestination.fromBundle(it)
            },
            args.onboardingType
        )
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so coming back to this screen calls the view
        // model again.
        viewModel.onReadyForUnity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be set here because setupView reads binding right after, in onViewCreated.
        binding = FragmentOnboardingStartShufflerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        Glide.with(binding.loadingOverlay)
            .load(R.drawable.bunch_cube_logo_spinning)
            .into(binding.loadingOverlay)
        bindFooter()

        binding.loadingOverlay.bindVisible(viewModel.isLoading)
        // Mapped from the overlay's flow, so the button is bound visible only when isLoading is
        // false.
        binding.randomizeButton.bindVisible(viewModel.isLoading.map { it.not() })
        binding.randomizeButton.setOnClickListener {
            viewModel.onShuffleAvatarsTapped()
        }
    }

    private fun bindFooter() {
        binding.signInLabel.bindLinks(
            Pair(getString(R.string.onboarding_shuffler_sign_in), ::onSignInTapped)
        )

    }

    private fun onSignInTapped() {
        viewModel.onSignInTapped()
    }
}
