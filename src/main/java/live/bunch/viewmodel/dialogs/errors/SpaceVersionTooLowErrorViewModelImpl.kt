/*
 * Completes the dialog's navigation result with Unit when the user taps okay; this dialog has no
 * cancel path.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class SpaceVersionTooLowErrorViewModelImpl(private val resultProducer: NavigationResultProducer<Unit>) : SpaceVersionTooLowErrorViewModel {

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
