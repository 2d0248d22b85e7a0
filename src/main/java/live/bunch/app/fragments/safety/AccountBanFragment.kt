/*
 * Shows the account-ban screen. It builds a temporary-ban details object from the navigation
 * arguments and hands it to a view model obtained from core(). onViewCreated binds the title and
 * subtitle to combined view-model flows. Those texts check pending review first, then an
 * indefinite ban, and otherwise show the timed-ban text with the formatted unlock time. The appeal
 * and request-review buttons switch visibility on the same isBanIndefinite flow, so only one of
 * them shows at a time, and taps are forwarded to the view model.
 */
package live.bunch.app.fragments.safety

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.Duration
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.toHtml
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Timestamp
import live.bunch.model.safety.AccountRestrictionDetails
import live.bunch.unicorn.databinding.FragmentAccountBanBinding
import live.bunch.viewmodel.safety.AccountBanViewModel

class AccountBanFragment : StandardFragment() {
    private var binding: FragmentAccountBanBinding by viewLifecycle()
    private val args: AccountBanFragmentArgs by navArgs()

    /**
     * Lazy, so the arguments are read only on first access, once the fragment holds them.
     * Duration.parseIsoString throws IllegalArgumentException unless ban_duration is an ISO-8601
     * duration such as "PT24H".
     */
    override val viewModel: AccountBanViewModel by lazy {
        val details = AccountRestrictionDetails.AccountTempBanDetails(
            args.pendingReview,
            Duration.parseIsoString(args.banDuration),
            Timestamp(args.appliedAsOf),
            args.isIndefinite,
        )
        core().viewModels.accountBanViewModel(scope, details)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountBanBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fixed US locale keeps ASCII digits whatever the device locale is. SimpleDateFormat
        // still uses the device's default time zone, on a 24-hour clock.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        // combine emits only after both flows have emitted once. Pending review wins: pending=true
        // with indefinite=true gives the pending-review title.
        binding.title.bindText(combine(viewModel.isPendingReview, viewModel.isBanIndefinite) { pending, indefinite ->
            when {
                pending -> getString(R.string.account_ban_pending_review_title)
                indefinite -> getString(R.string.account_suspended_title)
                else -> getString(R.string.account_ban_title)
            }
        })

        // The unlock timestamp is only formatted in the last branch, but combine still waits for
        // banUnlockTimestamp to emit before any subtitle appears.
        binding.subtitle.bindText(combine(viewModel.isPendingReview, viewModel.banUnlockTimestamp, viewModel.isBanIndefinite) { pending, unlock, indefinite ->
            when {
                pending -> getString(R.string.account_ban_pending_review_content)
                indefinite -> getString(R.string.account_suspended_content)
                else -> getString(R.string.account_ban_content, dateFormatter.format(Date(unlock.epochMs)))
            }
        })

        binding.communityGuidelinesButton.setOnClickListener {
            viewModel.onViewCommunityGuidelinesTapped()
        }

        // Appeals are only offered for temporary bans
        binding.banAppealButton.bindVisible(viewModel.isBanIndefinite.map { !it })
        // toHtml lets markup inside the string resource render as styled text on the button.
        binding.banAppealButton.text = getString(R.string.account_ban_ban_appeal).toHtml()
        binding.banAppealButton.setOnClickListener {
            viewModel.onAppealDecisionTapped()
        }

        // Visible exactly when the appeal button is hidden, so an indefinite ban offers a review
        // request instead of an appeal.
        binding.requestReviewButton.bindVisible(viewModel.isBanIndefinite)
        binding.requestReviewButton.text = getString(R.string.account_termination_request_review).toHtml()
        binding.requestReviewButton.setOnClickListener {
            viewModel.onRequestReviewTapped()
        }
    }

    /**
     * Runs on every resume, not only the first, so the view model is signalled again after
     * returning from the background.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onReadyForUnity()
    }
}
