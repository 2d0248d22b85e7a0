/*
 * Pairs a store item's purchase metadata with its product details.
 */
package live.bunch.model.shop

data class StoreCategoryItem(
    val metaData: StoreItemMetaData,
    val productDetails: ShopItemProduct,
)
