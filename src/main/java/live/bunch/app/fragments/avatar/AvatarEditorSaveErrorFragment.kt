/*
 * Shows a dialog after an avatar save fails, offering to try again or cancel. The view model comes
 * from the core view model factory along with this fragment's resultProducer. config wires each
 * button's click to a method on that view model, so the taps are handled there rather than in the
 * fragment.
 */
package live.bunch.app.fragments.avatar

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.avatar_editor.save_error.AvatarEditorSaveErrorViewModel

class AvatarEditorSaveErrorFragment : StandardSystemDialogFragment() {
    /**
     * Because the view model is lazy, it and resultProducer() are created only on first access.
     */
    override val viewModel: AvatarEditorSaveErrorViewModel by lazy {
        core().viewModels.avatarEditorSaveErrorViewModel(resultProducer = resultProducer())
    }

    override fun config(): SystemDialogConfig {
        return SystemDialogConfig(
            title = getString(R.string.common_something_went_wrong),
            message = getString(R.string.avatar_editor_save_error_description),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_try_again),
                onClick = viewModel::onTryAgainTapped
            ),
            negativeButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_cancel),
                onClick = viewModel::onCancelTapped
            )
        )
    }
}
