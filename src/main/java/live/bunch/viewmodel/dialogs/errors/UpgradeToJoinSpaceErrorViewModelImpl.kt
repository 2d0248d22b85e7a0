/*
 * Upgrading opens the app store page and then completes the result with Unit, while declining
 * cancels the result, so the caller can tell the two choices apart.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.game.AppStoreViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer

class UpgradeToJoinSpaceErrorViewModelImpl(private val resultProducer: NavigationResultProducer<Unit>,
									 private val appStoreNavigator: AppStoreViewModel.Navigator) : UpgradeToJoinSpaceErrorViewModel {

	override fun onUpgradeTapped() {
		appStoreNavigator.navigateToBunchAppStorePage()
		resultProducer.produce(Unit)
	}

	override fun onNoThanksTapped() {
		resultProducer.cancel()
	}

}
