/*
 * Turns a settings tap into a true result, handed to the result producer for whoever awaits this
 * dialog.
 */
package live.bunch.viewmodel.dialogs

import live.bunch.viewmodel.navigation.NavigationResultProducer

class EnableNotificationPermissionViewModelImpl(
    private val resultProducer: NavigationResultProducer<Boolean>
) : EnableNotificationPermissionViewModel {
    override fun goToSettingsTapped() {
        resultProducer.produce(true)
    }
}
