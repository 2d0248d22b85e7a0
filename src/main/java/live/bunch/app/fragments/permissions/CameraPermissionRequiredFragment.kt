/*
 * Camera version of the permission dialog: the camera message becomes the dialog text, and the
 * view model receives the cancel and settings taps.
 */
package live.bunch.app.fragments.permissions

import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.CameraPermissionRequiredViewModel

class CameraPermissionRequiredFragment : PermissionRequiredFragment() {
    /**
     * requireContext throws when the fragment is detached, so this is only safe to read while
     * attached.
     */
    override val explanationText: String
        get() = requireContext().getString(R.string.camera_permission_required_message)

    override val viewModel: CameraPermissionRequiredViewModel by lazy {
        core().viewModels.cameraPermissionRequiredViewModel(resultProducer())
    }
}
