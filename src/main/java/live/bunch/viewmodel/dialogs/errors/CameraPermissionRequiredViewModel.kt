/*
 * Camera permission prompt; its tap callbacks come from PermissionRequiredViewModel.
 */
package live.bunch.viewmodel.dialogs.errors

interface CameraPermissionRequiredViewModel : PermissionRequiredViewModel {

    interface Navigator {
        fun navigateToCameraPermissionRequired()
    }
}
