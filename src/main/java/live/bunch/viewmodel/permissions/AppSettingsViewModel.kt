/*
 * Declares the navigation entry point for opening the app's settings.
 */
package live.bunch.viewmodel.permissions

interface AppSettingsViewModel {
    interface Navigator {
        fun navigateToAppSettings()
    }
}
