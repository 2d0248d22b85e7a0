/*
 * Tracks navigation to the Bluetooth permission prompt and then forwards the call.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class BluetoothPermissionRequiredViewModelWithMetricsNavigator(
    private val original: BluetoothPermissionRequiredViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : BluetoothPermissionRequiredViewModel.Navigator {

    override fun navigateToBluetoothPermissionRequired() {
        // The tracker sees the navigation before the wrapped Navigator runs it.
        forwardNavigationTracker.navigatingTo("BluetoothPermissionRequired")
        original.navigateToBluetoothPermissionRequired()
    }
}
