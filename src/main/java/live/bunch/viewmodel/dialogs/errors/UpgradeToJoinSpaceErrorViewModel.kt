/*
 * Tap actions of the upgrade-to-join dialog, plus a navigator that opens it.
 */
package live.bunch.viewmodel.dialogs.errors

interface UpgradeToJoinSpaceErrorViewModel {

	fun onUpgradeTapped()
	fun onNoThanksTapped()

	interface Navigator {
		fun navigateToUpgradeToJoinSpaceError()
	}
}
