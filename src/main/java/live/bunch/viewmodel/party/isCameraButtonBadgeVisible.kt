/*
 * The camera badge shows only when the button state is DISABLED and the button is not active.
 */
package live.bunch.viewmodel.party

internal fun isCameraButtonBadgeVisible(state: MediaControlsButtonState, isActive: Boolean) =
    state == MediaControlsButtonState.DISABLED && !isActive
