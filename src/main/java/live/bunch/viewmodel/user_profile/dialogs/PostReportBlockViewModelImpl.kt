/*
 * Turns the dialog's taps into its navigation result through the injected producer: confirm
 * produces true and cancel produces false.
 */
package live.bunch.viewmodel.user_profile.dialogs

import live.bunch.viewmodel.navigation.NavigationResultProducer

class PostReportBlockViewModelImpl(
    private val resultProducer: NavigationResultProducer<Boolean>,
) : PostReportBlockViewModel {
    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
