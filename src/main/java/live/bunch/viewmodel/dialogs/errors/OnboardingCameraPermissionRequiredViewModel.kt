package live.bunch.viewmodel.dialogs.errors

/**
 * ViewModel for camera permission error dialog.
 */
interface OnboardingCameraPermissionRequiredViewModel : PermissionRequiredViewModel {

    /**
     * Navigator declares no methods, so this dialog cannot be opened through it.
     */
    interface Navigator
}
