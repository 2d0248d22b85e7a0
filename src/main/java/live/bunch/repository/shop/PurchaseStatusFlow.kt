/*
 * Narrows a flow of status maps to one item's status.
 */
package live.bunch.repository.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemId

class PurchaseStatusFlow(
  private val upstream: Flow<Map<ShopItemId, PurchaseStatus>>,
  private val id: ShopItemId
) : Flow<PurchaseStatus> {

  /**
   * For example, map {A: PURCHASED} yields PURCHASED for A and FOR_SALE for B.
   */
  override suspend fun collect(collector: FlowCollector<PurchaseStatus>) =
    upstream.collect(PurchaseStatusCollector(collector, id))

}
