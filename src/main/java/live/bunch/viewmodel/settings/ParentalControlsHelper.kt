package live.bunch.viewmodel.settings

import live.bunch.model.ParentalControlsPasscode

/**
 * Returns null when no passcode is obtained; defaults ask for a new passcode and show the
 * notification.
 */
interface ParentalControlsHelper {
	/**
	 * Will check if user already provide passcode or ask him to provide one.
	 *
	 * @param useCurrentPasscodeNavigator overrides default navigator to use the one that will ask for the existing passcode
	 * @param showNotification shows parental controls notification if there is a passcode
	 */
	suspend fun getOrUnlockPasscode(useCurrentPasscodeNavigator: Boolean = false, showNotification: Boolean = true): ParentalControlsPasscode?
}
