package live.bunch.repository.shop

import live.bunch.network.ApiResult
import live.bunch.network.shop.PurchaseItemResponse

/**
 * Builds a balance updater from a purchase response. That response must be a success for the cast
 * to hold.
 */
internal class PurchaseTokenBalanceMapper(
  private val result: ApiResult<PurchaseItemResponse>
) : (Int) -> Int? {

  // The previous value is ignored; the balance comes from the purchase response.
  override fun invoke(i: Int): Int? =
    (result as ApiResult.Success<PurchaseItemResponse>).result.tokenBalance.amount

}
