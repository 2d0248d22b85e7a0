/*
 * Shows a screen for claiming a reward, with a view model built lazily from the rewardId
 * navigation argument, the fragment's scope and a result producer. The view model drives the
 * screen. Both buttons show or hide together with showButtons, and their taps go to the view
 * model. Every resume calls onReadyForUnity. System back is consumed and does nothing while this
 * fragment is started.
 */
package live.bunch.app.fragments.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.rewards.RewardId
import live.bunch.palette.tools.setupViewExtensions
import live.bunch.unicorn.databinding.FragmentClaimRewardBinding
import live.bunch.viewmodel.rewards.ClaimRewardViewModel

class ClaimRewardFragment : StandardFragment() {

    private val args: ClaimRewardFragmentArgs by navArgs()
    /**
     * Lazy, so navArgs and scope are read only on first use in onResume or onViewCreated. The raw
     * args.rewardId string is wrapped in RewardId.
     */
    override val viewModel by lazy {
        core().viewModels.claimReward(RewardId(args.rewardId), scope, resultProducer())
    }

    /**
     * Assigned in onCreateView before onViewCreated reads it, and bound to the view's lifecycle
     * through viewLifecycle.
     */
    private var binding: FragmentClaimRewardBinding by viewLifecycle()

    override fun onResume() {
        super.onResume()
        viewModel.onReadyForUnity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClaimRewardBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        context.setupViewExtensions()

        binding.shopButton bindVisible viewModel.showButtons
        binding.continueButton bindVisible viewModel.showButtons

        binding.continueButton.setOnClickListener { viewModel.onContinueTapped() }
        binding.shopButton.setOnClickListener { viewModel.onShopForItemsTapped() }
    }

    /**
     * Enabled from construction. Its empty handler swallows the back press, so back never pops
     * this screen.
     */
    private val backCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Ignore.
        }
    }
}
