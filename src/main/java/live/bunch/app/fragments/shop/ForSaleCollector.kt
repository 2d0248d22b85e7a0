/*
 * Turns each purchase status into a for-sale flag for the wrapped Boolean collector.
 */
package live.bunch.app.fragments.shop

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.shop.PurchaseStatus

class ForSaleCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<PurchaseStatus?>{
  override suspend fun emit(value: PurchaseStatus?) {
    // Null or any other status emits false.
    collector.emit(value === PurchaseStatus.FOR_SALE)
  }
}
