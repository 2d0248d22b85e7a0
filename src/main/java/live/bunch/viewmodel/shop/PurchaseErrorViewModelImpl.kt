/*
 * Turns the error screen's taps into its navigation result. Retry produces true and cancel
 * produces false, and the suspended navigateToPurchaseError caller receives that value.
 */
package live.bunch.viewmodel.shop

import live.bunch.viewmodel.navigation.NavigationResultProducer

class PurchaseErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<Boolean>
) : PurchaseErrorViewModel {

    override fun onRetryTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
