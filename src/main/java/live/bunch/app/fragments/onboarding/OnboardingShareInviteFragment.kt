/*
 * Shows the onboarding invite screen and forwards skip and invite taps to a view model that the
 * app core builds from this fragment's scope and result producer. A variant flag from the view
 * model decides which of two sets of image, title and subtitle views is visible. Tapping invite
 * sets a flag. The next onResume clears it and reports the share as exited, which relies on the
 * fragment leaving and then regaining the resumed state while sharing.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.FragmentOnboardingShareInviteBinding
import live.bunch.viewmodel.onboarding.add_friend.OnboardingShareInviteViewModel

class OnboardingShareInviteFragment : StandardFragment() {

    private var binding by viewLifecycle<FragmentOnboardingShareInviteBinding>()

    override val viewModel: OnboardingShareInviteViewModel by lazy {
        core().viewModels.onboardingShareInvite(scope = scope, resultProducer = resultProducer())
    }

    /**
     * Held only in memory on this instance, set by the invite tap and cleared by the next resume.
     */
    private var isSharing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingShareInviteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume after an invite tap reports an exit. Ordinary resumes, including
        // the first one after creation, do nothing.
        if (isSharing) {
            isSharing = false
            viewModel.onShareExited()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.skipButton.setOnClickListener {
            viewModel.onSkipTapped()
        }

        // House party views show in the house party variant, bunchie views otherwise
        binding.bunchieImageView.bindVisible(viewModel.isHousePartyVariant().map { !it })
        binding.housepartyImageView.bindVisible(viewModel.isHousePartyVariant())
        binding.bunchieTitleTextView.bindVisible(viewModel.isHousePartyVariant().map { !it })
        binding.housepartyTitleTextView.bindVisible(viewModel.isHousePartyVariant())
        binding.bunchieSubtitleLayout.bindVisible(viewModel.isHousePartyVariant().map { !it })
        binding.housepartySubtitleTextView.bindVisible(viewModel.isHousePartyVariant())

        binding.inviteButton.setOnClickListener {
            isSharing = true // Reported as exited in onResume
            // The flag is set before the view model runs, so it is already true when a share
            // screen opened from here returns and onResume fires.
            viewModel.onInviteTapped()
        }

        binding.skipButton.setOnClickListener {
            viewModel.onSkipTapped()
        }
    }

}
