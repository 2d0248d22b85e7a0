/*
 * Turns each purchase status into a purchased flag for the wrapped Boolean collector.
 */
package live.bunch.app.fragments.shop

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.shop.PurchaseStatus

class PurchasedCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<PurchaseStatus?>{
  override suspend fun emit(value: PurchaseStatus?) {
    // Null or any other status emits false.
    collector.emit(value === PurchaseStatus.PURCHASED)
  }
}
