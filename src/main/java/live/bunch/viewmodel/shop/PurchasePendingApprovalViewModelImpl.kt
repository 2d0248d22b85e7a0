/*
 * Closes the pending-approval screen for one shop item, either with a Unit result when the user
 * confirms or by cancelling once the repository reports the item purchased.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemId
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer

class PurchasePendingApprovalViewModelImpl(
    private val id: ShopItemId,
    private val shopRepository: ShopRepository,
    private val resultProducer: NavigationResultProducer<Unit>,
    scope: CoroutineScope
) : PurchasePendingApprovalViewModel {

    init {
        // Once the purchase has gone through, leave this screen without a result
        scope.launch {
            // take(1) stops collecting after the first PURCHASED status, so this path calls cancel
            // at most once; the collector runs in the injected scope.
            shopRepository
                .purchaseStatus(id)
                .filter { it == PurchaseStatus.PURCHASED }
                .take(1)
                .collect {
                    resultProducer.cancel()
                }
        }
    }

    override fun onConfirmTapped() {
        resultProducer.produce(Unit)
    }
}
