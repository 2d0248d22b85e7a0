/*
 * One implementation backs six permission-required dialog interfaces, tying their buttons to a
 * pending navigation result and to the app settings navigator.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.permissions.AppSettingsViewModel

class PermissionRequiredViewModelImpl(
    private val resultProducer: NavigationResultProducer<Unit>,
    private val appSettingsNavigator: AppSettingsViewModel.Navigator,
) : CameraPermissionRequiredViewModel,
    MicrophonePermissionRequiredViewModel,
    OnboardingCameraPermissionRequiredViewModel,
    MicAndCameraPermissionRequiredViewModel,
    NotificationPermissionRequiredViewModel,
    ContactsPermissionRequiredViewModel {

    override fun onMaybeLaterTapped() {
        // Declining cancels the pending result rather than producing a value.
        resultProducer.cancel()
    }

    override fun onSettingsTapped() {
        // The result is produced before app settings are opened, so whoever awaits it receives
        // Unit ahead of that navigation.
        resultProducer.produce(Unit)
        appSettingsNavigator.navigateToAppSettings()
    }
}
