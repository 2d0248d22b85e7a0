/*
 * Closes the space-not-found dialog by producing a Unit result when the user taps okay.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class SpaceNotFoundErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<Unit>
) : SpaceNotFoundErrorViewModel {
    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
