/*
 * Holds purchase details plus a thumbnail URL that may be null.
 */
package live.bunch.model.shop

import live.bunch.model.URL

data class StoreItemMetaData(
    val purchaseDetails: PurchaseDetails,
    val thumbnailUrl: URL?,
)
