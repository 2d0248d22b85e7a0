/*
 * Base for the permission-required dialogs: each subclass supplies a message and a view model, and
 * config() turns them into a system dialog whose cancel and open-settings buttons call that view
 * model.
 */
package live.bunch.app.fragments.permissions

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.PermissionRequiredViewModel

abstract class PermissionRequiredFragment : StandardSystemDialogFragment() {
    abstract val explanationText: String
    /**
     * Narrows the base view model type so that config() can reference the two tap handlers.
     */
    abstract override val viewModel: PermissionRequiredViewModel

    /**
     * The handler references are bound when config() runs, so viewModel is read here, and in the
     * subclasses shown it is lazily created at this point.
     */
    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            message = explanationText,
            negativeButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_cancel),
                onClick = viewModel::onMaybeLaterTapped
            ),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_open_settings),
                onClick = viewModel::onSettingsTapped
            )
        )
    }
}
