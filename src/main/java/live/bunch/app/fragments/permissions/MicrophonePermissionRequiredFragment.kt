/*
 * Microphone version of the shared dialog, providing its message text and the view model behind
 * its two buttons.
 */
package live.bunch.app.fragments.permissions

import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.MicrophonePermissionRequiredViewModel

class MicrophonePermissionRequiredFragment : PermissionRequiredFragment() {
    /**
     * Looked up again on every read through the attached context.
     */
    override val explanationText: String
        get() = requireContext().getString(R.string.microphone_permission_required_message)

    override val viewModel: MicrophonePermissionRequiredViewModel by lazy {
        core().viewModels.microphonePermissionRequiredViewModel(resultProducer())
    }
}
