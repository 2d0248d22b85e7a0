/*
 * Answers the confirm-removal dialog by pushing a Boolean through the producer handed in at
 * construction.
 */
package live.bunch.viewmodel.chat.management.dialogs

import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class ConfirmRemoveGroupMemberViewModelImpl(
    private val resultProducer: NavigationResultProducer<Boolean>
) : ConfirmRemoveGroupMemberViewModel {

    /**
     * Confirm maps to true and cancel to false in the produced result.
     */
    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
