/*
 * Declares the confirm and cancel actions of a confirmation screen and its navigator.
 */
package live.bunch.viewmodel.profile.statusprofile

interface ConfirmNoStatusUpdateViewModel {

	fun onConfirmTapped()
	fun onCancelTapped()

	interface Navigator {
		suspend fun navigateToConfirmNoStatusUpdate()
	}
}
