/*
 * Ends the missed-party dialog by producing Unit through the result producer when the user taps
 * Okay.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.viewmodel.navigation.NavigationResultProducer

class MissedPartyDialogViewModelImpl(
    private val resultProducer: NavigationResultProducer<Unit>,
) : MissedPartyDialogViewModel {
    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
