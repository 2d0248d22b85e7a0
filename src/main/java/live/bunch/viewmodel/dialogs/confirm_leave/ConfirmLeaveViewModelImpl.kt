/*
 * Maps the leave dialog's confirm tap to a true result and its cancel tap to false, both handed to
 * the result producer.
 */
package live.bunch.viewmodel.dialogs.confirm_leave

import live.bunch.viewmodel.navigation.NavigationResultProducer

class ConfirmLeaveViewModelImpl(private val resultProducer: NavigationResultProducer<Boolean>) :
    ConfirmLeaveViewModel {
    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
