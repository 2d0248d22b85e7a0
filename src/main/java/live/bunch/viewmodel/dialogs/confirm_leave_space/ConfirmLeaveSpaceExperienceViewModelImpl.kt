/*
 * Turns the dialog's two taps into a Boolean navigation result. Confirm produces true and cancel
 * produces false.
 */
package live.bunch.viewmodel.dialogs.confirm_leave_space

import live.bunch.viewmodel.navigation.NavigationResultProducer

class ConfirmLeaveSpaceExperienceViewModelImpl(
    private val resultProducer: NavigationResultProducer<Boolean>
) : ConfirmLeaveSpaceExperienceViewModel {

    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
