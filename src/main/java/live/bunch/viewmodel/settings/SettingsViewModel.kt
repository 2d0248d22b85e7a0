/*
 * Declares the settings screen's tap and toggle callbacks and a Flow of the sound effects state,
 * plus a Navigator that opens the screen.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow

interface SettingsViewModel {
    fun onEditNameTapped()
    fun onManagePermissionsTapped()
    fun onLogoutTapped()
    fun onSoundEffectsToggled(enabled: Boolean)
    val isSoundEffectsEnabled: Flow<Boolean>
    fun onParentalControlsTapped()
    fun onBlockedUsersTapped()
    fun onReportBugTapped()
    fun onFeatureRequestTapped()
    fun onFaqTapped()
    fun onDeleteAccountTapped()

    interface Navigator {
        fun navigateToSettings()
    }
}
