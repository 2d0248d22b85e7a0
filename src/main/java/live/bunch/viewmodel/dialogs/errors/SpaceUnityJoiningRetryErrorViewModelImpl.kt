/*
 * Answers the retry dialog with a Boolean result: true for Try again and false for Cancel. Cancel
 * is gated by the allowCancel flag given at construction.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class SpaceUnityJoiningRetryErrorViewModelImpl(
    private val allowCancel: Boolean,
    private val resultProducer: NavigationResultProducer<Boolean>,
) : SpaceUnityJoiningRetryErrorViewModel {

    override val isCancelAllowed: Boolean get() = allowCancel

    override fun onTryAgainTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        // When cancelling is not allowed, a Cancel tap produces nothing and the dialog's result
        // stays pending.
        if (isCancelAllowed) resultProducer.produce(false)
    }
}
