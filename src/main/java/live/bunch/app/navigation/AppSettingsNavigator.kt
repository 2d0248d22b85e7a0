/*
 * Opens the system settings details page for this app, addressed by a package-scheme URI built
 * from the current activity's package name and started from that activity.
 */
package live.bunch.app.navigation

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import live.bunch.core.ActivityProvider
import live.bunch.viewmodel.permissions.AppSettingsViewModel

class AppSettingsNavigator(
    private val activityProvider: ActivityProvider
) : AppSettingsViewModel.Navigator {

    override fun navigateToAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activityProvider.requireActivity().packageName, null)
        }
        activityProvider.requireActivity().startActivity(intent)
    }
}
