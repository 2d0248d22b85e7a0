/*
 * Bluetooth permission prompt; its tap callbacks come from PermissionRequiredViewModel.
 */
package live.bunch.viewmodel.dialogs.errors

interface BluetoothPermissionRequiredViewModel : PermissionRequiredViewModel {

    interface Navigator {
        fun navigateToBluetoothPermissionRequired()
    }
}
