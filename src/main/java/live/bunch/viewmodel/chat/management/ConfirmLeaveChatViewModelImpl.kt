/*
 * Completes the leave chat confirmation through the navigation result producer, producing true on
 * confirm and false on cancel.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class ConfirmLeaveChatViewModelImpl(private val resultProducer: NavigationResultProducer<Boolean>) : ConfirmLeaveChatViewModel {
    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
