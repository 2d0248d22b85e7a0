package live.bunch.network.shop

import live.bunch.model.shop.StoreCategoryItem

// The three categories of the store catalog; each lists its items in the catalog's order.

data class EditorComponentStoreCategory(val items: List<StoreCategoryItem>)

data class SpaceThemeStoreCategory(val items: List<StoreCategoryItem>)

data class TokenBundleCategory(val items: List<StoreCategoryItem>)
