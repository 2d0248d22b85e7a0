/*
 * Permission-required dialog for microphone and camera, with a non-suspending navigator that
 * returns no result.
 */
package live.bunch.viewmodel.dialogs.errors

interface MicAndCameraPermissionRequiredViewModel : PermissionRequiredViewModel {

    interface Navigator {
        fun navigateToMicAndCameraPermissionRequired()
    }
}
