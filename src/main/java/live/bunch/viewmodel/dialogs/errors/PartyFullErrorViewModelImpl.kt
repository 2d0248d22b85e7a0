/*
 * Closes the party-full dialog by producing a Unit result when the user taps okay.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class PartyFullErrorViewModelImpl(private val resultProducer: NavigationResultProducer<Unit>) :
    PartyFullErrorViewModel {
    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
