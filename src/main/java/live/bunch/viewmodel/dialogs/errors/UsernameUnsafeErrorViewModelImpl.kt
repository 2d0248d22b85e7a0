/*
 * Completes the dialog's Unit navigation result on okay; no action cancels it.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class UsernameUnsafeErrorViewModelImpl(private val resultProducer: NavigationResultProducer<Unit>) : UsernameUnsafeErrorViewModel {

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
