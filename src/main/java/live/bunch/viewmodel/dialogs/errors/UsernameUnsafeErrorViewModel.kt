/*
 * Okay action of the unsafe-username dialog, plus a navigator that opens it.
 */
package live.bunch.viewmodel.dialogs.errors

interface UsernameUnsafeErrorViewModel {

	fun onOkayTapped()

	interface Navigator {
		fun navigateToUsernameUnsafeError()
	}
}
