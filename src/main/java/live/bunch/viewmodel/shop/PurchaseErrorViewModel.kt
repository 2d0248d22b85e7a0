/*
 * Describes the purchase error screen: a navigator that suspends for a Boolean result, plus retry
 * and cancel taps.
 */
package live.bunch.viewmodel.shop

import live.bunch.viewmodel.navigation.NavigationResult

interface PurchaseErrorViewModel {

    interface Navigator {
        suspend fun navigateToPurchaseError(): NavigationResult<Boolean>
    }

    fun onRetryTapped()
    fun onCancelTapped()
}
