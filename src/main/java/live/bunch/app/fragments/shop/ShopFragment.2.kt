package live.bunch.app.fragments.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemPrice
import live.bunch.unicorn.databinding.ShopPriceComponentBinding

/**
 * Binds the price text and which of price, owned and pending is shown; each view's visibility
 * tracks one purchase status.
 */
fun ShopPriceComponentBinding.bindStatus(
  priceFlow: Flow<ShopItemPrice>,
  status: Flow<PurchaseStatus>
) {
  bindText(
    price,
    object : Flow<String?> {
      override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collection of this flow collects priceFlow afresh and maps every price to its
        // display text.
        priceFlow.collect(PriceTextCollector(collector))
      }
    }
  )
  bindVisible(
    price,
    object : Flow<Boolean> {
      override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Price is visible only while the status is FOR_SALE, so a status outside the three shown
        // values hides all three views.
        status.collect(ForSaleCollector(collector))
      }
    }
  )
  bindVisible(
    owned,
    object : Flow<Boolean> {
      override suspend fun collect(collector: FlowCollector<Boolean>) {
        status.collect(PurchasedCollector(collector))
      }
    }
  )
  bindVisible(
    pending,
    object : Flow<Boolean> {
      override suspend fun collect(collector: FlowCollector<Boolean>) {
        status.collect(DeferredCollector(collector))
      }
    }
  )
}
