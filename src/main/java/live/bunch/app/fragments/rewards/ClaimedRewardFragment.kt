/*
 * Decodes the prize JSON from the navigation arguments with kotlinx.serialization when viewModel
 * is first read. It passes the prize to the core's claimedReward factory together with the
 * fragment's scope and result producer. The layout is inflated directly in onCreateView. The
 * description text then follows the view model's prize flow, and the continue button reports taps
 * back to the view model.
 */
package live.bunch.app.fragments.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.FragmentClaimedRewardBinding
import live.bunch.viewmodel.rewards.ClaimedRewardViewModel

/** The prize of a reward just claimed (the navigator passes it as JSON); continue closes it. */
class ClaimedRewardFragment : StandardDialogFragment() {
    private val args by navArgs<ClaimedRewardFragmentArgs>()
    private var binding by viewLifecycle<FragmentClaimedRewardBinding>()

    override val viewModel by lazy {
        // Malformed JSON throws when viewModel is first read, not when the arguments are parsed.
        core().viewModels.claimedReward(Json.decodeFromString(args.rewardPrize), scope, resultProducer())
    }

    override val occupyFullWidth = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not dismiss the dialog, so continue is the only way
        // out wired here.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClaimedRewardBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The when covers the Token case alone. "%,d" groups digits using the default locale, so
        // an amount of 12345 shows as 12,345 in an English locale.
        binding.descriptionTextView.bindText(viewModel.prize.map { prize ->
            when (prize) {
                is ClaimedRewardViewModel.Prize.Token -> getString(R.string.token_count_x, "%,d".format(prize.amount))
            }
        })
        binding.continueButton.setOnClickListener { viewModel.onContinueTapped() }
    }
}
