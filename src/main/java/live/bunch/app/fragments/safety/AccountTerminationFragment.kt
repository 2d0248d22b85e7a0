/*
 * Shows the account-termination screen, whose view model comes from core() with no arguments. The
 * only interaction is a request-review button that forwards taps to the view model. Each time the
 * fragment resumes, it calls onReadyForUnity.
 */
package live.bunch.app.fragments.safety

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.toHtml
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.FragmentAccountTerminationBinding
import live.bunch.viewmodel.safety.AccountTerminationViewModel

class AccountTerminationFragment : StandardFragment() {
    private var binding: FragmentAccountTerminationBinding by viewLifecycle()
    /**
     * Lazy, so the view model is created on first use rather than when the fragment is
     * constructed.
     */
    override val viewModel: AccountTerminationViewModel by lazy {
        core().viewModels.accountTerminationViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountTerminationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The resource text passes through toHtml, so markup in the string renders on the button.
        binding.requestReviewButton.text = getString(R.string.account_termination_request_review).toHtml()
        binding.requestReviewButton.setOnClickListener {
            viewModel.onRequestReviewTapped()
        }
    }

    /**
     * Called on every resume, so returning to this screen signals the view model again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onReadyForUnity()
    }
}
