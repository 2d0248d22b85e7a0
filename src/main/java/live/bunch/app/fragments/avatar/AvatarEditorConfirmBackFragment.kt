/*
 * Asks the user to confirm leaving the avatar editor through a system-style dialog described by
 * config() rather than an inflated layout. Each of its two buttons carries a callback that
 * forwards the tap to the lazily built view model.
 */
package live.bunch.app.fragments.avatar

import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModel

class AvatarEditorConfirmBackFragment : StandardSystemDialogFragment() {

    override val viewModel: AvatarEditorConfirmBackViewModel by lazy {
        core().viewModels.avatarEditorConfirmBackViewModel(resultProducer())
    }

    /**
     * Fragment.getString needs the fragment attached to a context, so config() must only be called
     * while the fragment is attached.
     */
    override fun config(): SystemDialogConfig =
        SystemDialogConfig(
            title = getString(R.string.common_are_you_sure),
            message = getString(R.string.avatar_editor_confirm_back_description),
            positiveButton = SystemDialogConfig.ButtonConfig(getString(R.string.common_yes_leave)) {
                viewModel.onConfirmTapped()
            },
            negativeButton = SystemDialogConfig.ButtonConfig(getString(R.string.common_cancel)) {
                viewModel.onCancelTapped()
            },
        )
}
