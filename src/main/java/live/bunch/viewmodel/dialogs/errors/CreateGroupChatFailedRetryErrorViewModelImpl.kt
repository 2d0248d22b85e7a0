/*
 * Turns the two dialog buttons into a Boolean navigation result: true asks the caller to retry,
 * false cancels.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class CreateGroupChatFailedRetryErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<Boolean>
) : CreateGroupChatFailedRetryErrorViewModel {

    override fun onTryAgainTapped() {
        // This is the value the navigator's suspending call receives when the user chooses to
        // retry.
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }

}
