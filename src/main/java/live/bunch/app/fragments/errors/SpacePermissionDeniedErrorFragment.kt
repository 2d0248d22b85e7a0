/*
 * Shows a permission-denied dialog for a space, with a title, a message and one okay button wired
 * to the view model.
 */
package live.bunch.app.fragments.errors

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.SpacePermissionDeniedErrorViewModel

class SpacePermissionDeniedErrorFragment : StandardSystemDialogFragment() {

    /**
     * Unlike the other error dialogs here, this view model also receives scope, which is passed in
     * on the first lazy access.
     */
    override val viewModel: SpacePermissionDeniedErrorViewModel by lazy {
        core().viewModels.spacePermissionDeniedErrorViewModel(scope, resultProducer())
    }

    /**
     * The bound reference viewModel::onOkayTapped evaluates viewModel while the config is built,
     * so calling config() creates the view model if it does not exist yet.
     */
    override fun config(): SystemDialogConfig = SystemDialogConfig(
        title = getString(R.string.space_permission_denied_error_title),
        message = getString(R.string.space_permission_denied_error_message),
        positiveButton = SystemDialogConfig.ButtonConfig(
            text = getString(R.string.common_okay),
            onClick = viewModel::onOkayTapped
        )
    )

}
