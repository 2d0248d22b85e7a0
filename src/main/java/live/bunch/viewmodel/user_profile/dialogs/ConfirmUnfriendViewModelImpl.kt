/*
 * Turns the dialog's taps into its navigation result through the injected producer: confirm
 * produces true and cancel produces false.
 */
package live.bunch.viewmodel.user_profile.dialogs

import live.bunch.viewmodel.navigation.NavigationResultProducer

class ConfirmUnfriendViewModelImpl(
    private val resultProducer: NavigationResultProducer<Boolean>,
) : ConfirmUnfriendViewModel {
    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
