/*
 * Shows a progress bar while onboarding looks for friends, and every value comes from a view model
 * built lazily with the fragment's scope and resultProducer(). Each new view binds the bar to
 * loadingProgress and sets its maximum from loadingMax.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.bindings.bindProgressAnimated
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.FragmentOnboardingFindFriendsLoadingBinding
import live.bunch.viewmodel.onboarding.add_friend.OnboardingFindFriendsLoadingViewModel

class OnboardingFindFriendsLoadingFragment : StandardFragment() {

    private var binding by viewLifecycle<FragmentOnboardingFindFriendsLoadingBinding>()

    override val viewModel by lazy {
        core().viewModels.onboardingFindFriendsLoading(scope, resultProducer())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboardingFindFriendsLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bar follows the loadingProgress flow through bindProgressAnimated, and 300L is
        // passed along with it.
        binding.progressBar.bindProgressAnimated(300L, viewModel.loadingProgress)
        // Progress values are read against this maximum: with loadingMax 10, a progress of 5 fills
        // half the bar.
        binding.progressBar.max = viewModel.loadingMax
    }
}
