/*
 * Onboarding version of the camera dialog, with its own onboarding message and its own view model
 * type for the cancel and settings taps.
 */
package live.bunch.app.fragments.permissions

import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.dialogs.errors.OnboardingCameraPermissionRequiredViewModel

class OnboardingCameraPermissionRequiredFragment : PermissionRequiredFragment() {
    override val explanationText: String
        get() = requireContext().getString(R.string.onboarding_camera_permission_required_message)

    /**
     * One instance per fragment, made on first read.
     */
    override val viewModel: OnboardingCameraPermissionRequiredViewModel by lazy {
        core().viewModels.onboardingCameraPermissionRequiredViewModel(resultProducer())
    }
}
