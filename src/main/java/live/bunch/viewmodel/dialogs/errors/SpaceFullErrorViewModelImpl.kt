/*
 * Closes the space-full dialog by producing a Unit result when okay is tapped.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class SpaceFullErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<Unit>
) : SpaceFullErrorViewModel {
    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
