/*
 * Defines the parental controls settings screen: two boolean state flows for the UI, handlers for
 * taps, the toggle and screen exit, and a navigator that opens the screen.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow

interface ParentalControlsViewModel {
    interface Navigator {
        fun navigateToParentalControls()
    }

    // Is Parental Controls Enabled
    val areParentalControlsEnabled: Flow<Boolean>

    // Are Public Spaces Disabled
    val arePublicSpacesDisabled: Flow<Boolean>

    fun onChangePasscodeTapped()
    fun onDisablePublicSpacesToggled(isToggled: Boolean)
    fun onDisableParentalControlsTapped()
    fun onScreenExited()
}
