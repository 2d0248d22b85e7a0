package live.bunch.model.shop

import live.bunch.model.URL

/**
 * Equality compares all four fields, so two items with the same id but different prices are not
 * equal.
 */
data class ShopItem(
    val id: ShopItemId,
    // Image used to show what this item looks like
    val thumbnailUrl: URL?,
    val price: ShopItemPrice,
    val productDetails: ShopItemProduct,
)
