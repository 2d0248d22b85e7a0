/*
 * Microphone-and-camera version: one message covering both permissions, plus the view model that
 * handles the dialog's cancel and open-settings taps.
 */
package live.bunch.app.fragments.permissions

import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.MicAndCameraPermissionRequiredViewModel

class MicAndCameraPermissionRequiredFragment : PermissionRequiredFragment() {
    override val explanationText: String
        get() = requireContext().getString(R.string.mic_camera_permission_required_message)

    /**
     * Created on first read and then reused, so both button references in config() point at one
     * instance.
     */
    override val viewModel: MicAndCameraPermissionRequiredViewModel by lazy {
        core().viewModels.micAndCameraPermissionRequiredViewModel(resultProducer())
    }
}
