/*
 * Maps the confirmation taps to Boolean results for the navigation result producer: confirm
 * produces true and cancel produces false.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class ConfirmClearChatHistoryViewModelImpl(
    private val resultProducer: NavigationResultProducer<Boolean>
) : ConfirmClearChatHistoryViewModel {
    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
