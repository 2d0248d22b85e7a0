/*
 * Maps retry dialog taps to a Boolean result: try again produces true, and cancel produces false.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class RetryErrorViewModelImpl(
    private val allowCancel: Boolean,
    private val resultProducer: NavigationResultProducer<Boolean>
) : RetryErrorViewModel {

    override val isCancelAllowed: Boolean
        get() = allowCancel

    override fun onTryAgainTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        // When cancel is not allowed, the tap is ignored and no result is produced.
        if (isCancelAllowed) {
            resultProducer.produce(false)
        }
    }
}
