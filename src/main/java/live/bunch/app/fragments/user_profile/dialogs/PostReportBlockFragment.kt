/*
 * Shows a system dialog asking whether to block the user named in the navigation arguments. A
 * confirm button and a no-thanks button send their taps to the view model.
 */
package live.bunch.app.fragments.user_profile.dialogs

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.user_profile.dialogs.PostReportBlockViewModel

class PostReportBlockFragment : StandardSystemDialogFragment() {

    private val args: PostReportBlockFragmentArgs by navArgs()

    /**
     * Created lazily on first access and given the fragment's result producer, so both button
     * handlers below share one instance.
     */
    override val viewModel: PostReportBlockViewModel by lazy {
        core().viewModels.postReportBlockViewModel(resultProducer())
    }

    override fun config(): SystemDialogConfig {
        // The name from the navigation arguments fills the format placeholder in the title string.
        val title = getString(R.string.post_report_block_title, args.name)
        val cancel = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_no_thanks),
            onClick = viewModel::onCancelTapped
        )
        val confirm = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.friends_yes_block),
            onClick = viewModel::onConfirmTapped
        )
        // Blocking is the positive action and declining is the negative one.
        return SystemDialogConfig(
            title = title,
            message = "",
            positiveButton = confirm,
            negativeButton = cancel
        )
    }
}
