/*
 * Declares the confirm and cancel actions of a confirmation screen and its navigator.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmNoStatusUpdateViewModel {

	fun onConfirmTapped()
	fun onCancelTapped()

	interface Navigator {
		suspend fun navigateToConfirmNoStatusUpdate(): NavigationResult<Boolean>
	}
}
