/*
 * Turns taps into the navigation outcome. Waving produces WAVE through the
 * NavigationResultProducer, and dismissing calls its cancel, so no WAVE result is produced.
 */
package live.bunch.viewmodel.chat

import live.bunch.viewmodel.navigation.NavigationResultProducer

class UnableToChatErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<UnableToChatErrorViewModel.Result>
) : UnableToChatErrorViewModel {
    override fun onWaveTapped() {
        resultProducer.produce(UnableToChatErrorViewModel.Result.WAVE)
    }

    override fun onDismissTapped() {
        resultProducer.cancel()
    }
}
