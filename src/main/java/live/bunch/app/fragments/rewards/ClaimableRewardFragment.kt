/*
 * Shows a full-width dialog for one reward that the user can't dismiss. The view model is built
 * lazily from the navigation's reward id, the fragment's scope and a result producer. Once the
 * view exists, the banner image, title, description and action button text and loading state are
 * bound to view model values. Button taps go back to the view model.
 */
package live.bunch.app.fragments.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.rewards.RewardId
import live.bunch.unicorn.databinding.DialogClaimableRewardBinding

class ClaimableRewardFragment : StandardDialogFragment() {
    private val args by navArgs<ClaimableRewardFragmentArgs>()
    private var binding by viewLifecycle<DialogClaimableRewardBinding>()

    /**
     * Lazy, so the reward id is read from the navigation arguments on first use rather than when
     * the fragment is constructed.
     */
    override val viewModel by lazy {
        core().viewModels.claimableReward(
            RewardId(args.rewardId),
            scope,
            resultProducer()
        )
    }

    override val occupyFullWidth = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelable off, back presses and outside taps won't close the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogClaimableRewardBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bannerImageView.bindImageUrl(viewModel.imageUrl, binding.bannerLoadingSpinner)
        binding.titleTextView.bindText(viewModel.title)
        // The description may be null, and a null description gives null text instead of failing
        // on content.
        binding.descriptionTextView.bindText(viewModel.description.map { it?.content })
        binding.actionButton.bindLoading(viewModel.isActionButtonLoading)
        binding.actionButton.bindText(viewModel.actionButtonText)
        // The tap is only forwarded; the view model sets the loading state and the button text in
        // response.
        binding.actionButton.setOnClickListener { viewModel.onActionButtonTapped() }
    }
}
