/*
 * Re-emits each upstream map as one item's status downstream.
 */
package live.bunch.repository.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemId

class PurchaseStatusCollector<T>(
  private val collector: FlowCollector<PurchaseStatus>,
  private val id: ShopItemId
) : FlowCollector<T> {

  /**
   * Value is cast to a map unchecked; a missing id emits FOR_SALE.
   */
  override suspend fun emit(value: T) =
    collector.emit((value as Map<ShopItemId, PurchaseStatus>)[id] ?: PurchaseStatus.FOR_SALE)

}
