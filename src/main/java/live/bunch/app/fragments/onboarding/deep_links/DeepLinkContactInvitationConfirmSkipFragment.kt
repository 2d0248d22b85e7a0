/*
 * Shows an "are you sure" dialog that asks whether to skip adding the contact named in the
 * navigation arguments. The allow button forwards to the view model's add action, and the reject
 * button forwards to its confirm-skip action.
 */
package live.bunch.app.fragments.onboarding.deep_links

import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.viewmodel.onboarding.deep_link.DeepLinkContactInvitationConfirmSkipViewModel

class DeepLinkContactInvitationConfirmSkipFragment : StandardSystemDialogFragment() {

    /**
     * Built lazily on first access, so core() and the fragment's scope and result producer are
     * read only once the dialog actually uses the view model.
     */
    override val viewModel by lazy { core().viewModels.deepLinkContactInvitationConfirmSkip(scope, resultProducer()) }

    private val args: DeepLinkContactInvitationConfirmSkipFragmentArgs by navArgs()

    /**
     * args.name fills the subtitle's format placeholder, so the navigation bundle must carry a
     * name when this config is built.
     */
    override fun config() : SystemDialogConfig = SystemDialogConfig(
        title = getString(R.string.common_are_you_sure),
        message = getString(R.string.onboarding_confirm_skip_add_friend_subtitle, args.name),
        positiveButton = SystemDialogConfig.ButtonConfig(
            getString(R.string.common_add_them)
        ) {
            viewModel.onAddTapped()
        },
        negativeButton = SystemDialogConfig.ButtonConfig(
            getString(R.string.common_skip_for_now),
            onClick = viewModel::onConfirmSkipTapped
        )
    )
}
