/*
 * Builds a two-button system dialog from string resources: the positive button goes to the view
 * model's upgrade handler and the negative button to its decline handler.
 */
package live.bunch.app.fragments.errors

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.UpgradeToJoinSpaceErrorViewModel

class UpgradeToJoinSpaceErrorFragment : StandardSystemDialogFragment() {

    /**
     * Lazy, so the view model and its result producer are built on first access instead of at
     * fragment construction.
     */
    final override val viewModel: UpgradeToJoinSpaceErrorViewModel by lazy { core().viewModels.upgradeToJoinSpaceErrorViewModel(resultProducer = resultProducer()) }

    /**
     * Taking viewModel::onUpgradeTapped here forces the lazy view model to be created when
     * config() runs, and both buttons then call that same instance.
     */
    final override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = this.getString(R.string.space_upgrade_to_join_error_title),
            message = this.getString(R.string.space_upgrade_to_join_error_message),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = this.getString(R.string.common_update),
                onClick = viewModel::onUpgradeTapped
            ),
            negativeButton = SystemDialogConfig.ButtonConfig(
                text = this.getString(R.string.common_no_thanks),
                onClick = viewModel::onNoThanksTapped
            )
        )
    }
}
