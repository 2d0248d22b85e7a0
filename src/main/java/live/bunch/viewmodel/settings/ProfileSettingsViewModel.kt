package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow

/**
 * Settings screen contract; implementations may be wrapped by a metrics decorator that forwards
 * every call unchanged.
 */
interface ProfileSettingsViewModel {
    /**
     * A flow representing the state of the sound effects toggle.
     *
     * This flow emits `true` if sound effects are enabled and `false` otherwise.
     */
    val isSoundEffectsEnabled: Flow<Boolean>

    /**
     * Called when the user interacts with the sound effects toggle.
     *
     * This function is responsible for updating the sound effects setting.
     *
     * @param enabled `true` if the toggle is being turned on, `false` if it's being turned off.
     */
    fun onSoundEffectsToggled(enabled: Boolean)

    /**
     * Called when the user taps on the "Parental Controls" option.
     *
     * This function triggers the navigation to the Parental Controls screen.
     */
    fun onParentalControlsTapped()

    /**
     * An interface representing navigation actions for the profile settings feature.
     */
    interface Navigator {

        /**
         * Navigates to the profile settings screen.
         */
        fun navigateToProfileSettings()
    }
}
