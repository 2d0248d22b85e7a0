/*
 * Turns the store catalogue and the avatar editor store into model categories of items, each
 * pairing purchase metadata with the product it buys. Editor component and space theme items carry
 * their own metadata message, while token bundles get metadata built here from their SKU. Optional
 * categories and slots become null when the message lacks them. Every category reader keeps the
 * server's item order.
 */
package live.bunch.network

import live.bunch.model.URL
import live.bunch.model.shop.PurchaseDetails
import live.bunch.model.shop.ShopItemProduct
import live.bunch.model.shop.ShopItemSKU
import live.bunch.model.shop.StoreCategoryItem
import live.bunch.model.shop.StoreItemMetaData
import live.bunch.model.shop.avatar_editor.AvatarEditorStoreCategories
import live.bunch.model.shop.avatar_editor.AvatarEditorStoreCategory
import live.bunch.network.shop.EditorComponentStoreCategory
import live.bunch.network.shop.SpaceThemeStoreCategory
import live.bunch.network.shop.StoreCatalogResponse
import live.bunch.network.shop.TokenBundleCategory

// The store: its catalogue, the avatar editor's store and what an item costs.

fun live.bunch.app.store.v1.GetStoreCatalogResponse.toModel(): StoreCatalogResponse = StoreCatalogResponse(
    editorStoreCategory = EditorComponentStoreCategory(editorStoreCategory.itemsList.map { it.toModel() }),
    spaceThemeStoreCategory = SpaceThemeStoreCategory(
        spaceThemeStoreCategory.itemsList.map {
            // Each theme item pairs its metadata with a space theme product.
            StoreCategoryItem(it.storeItem.toModel(), ShopItemProduct.SpaceThemeProduct(it.spaceTheme.toModel()))
        }
    ),
    // A token bundle is bought through the app store by its SKU.
    tokenBundleCategory = if (hasTokenBundleCategory()) {
        TokenBundleCategory(
            tokenBundleCategory.bundlesList.map {
                // The same SKU string fills both the purchase details and the product, and bundles
                // have no thumbnail.
                StoreCategoryItem(
                    StoreItemMetaData(PurchaseDetails.Sku(ShopItemSKU(it.sku)), thumbnailUrl = null),
                    ShopItemProduct.TokenBundleProduct(ShopItemSKU(it.sku), it.tokens.toModel()),
                )
            }
        )
    } else null,
)

/**
 * Editor items pair their metadata with an editor component product.
 */
fun live.bunch.model.v1.EditorComponentStoreItem.toModel(): StoreCategoryItem =
    StoreCategoryItem(storeItem.toModel(), ShopItemProduct.EditorComponentProduct(editorComponent.toModel()))

/** An item with a token cost is bought with tokens; any other through the app store by its SKU. */
fun live.bunch.model.v1.StoreItemMetaData.toModel(): StoreItemMetaData = StoreItemMetaData(
    purchaseDetails = if (hasTokenCost()) PurchaseDetails.TokenCost(tokenCost.toModel()) else PurchaseDetails.Sku(ShopItemSKU(sku.sku)),
    thumbnailUrl = if (hasThumbnailUrl()) URL(thumbnailUrl.url) else null,
)

/**
 * Each of the seven slots is optional, and an absent one is null rather than an empty category.
 */
fun live.bunch.model.v1.AvatarEditorStoreCategories.toModel(): AvatarEditorStoreCategories = AvatarEditorStoreCategories(
    clothingTop = if (hasClothingTop()) clothingTop.toModel() else null,
    clothingBottom = if (hasClothingBottom()) clothingBottom.toModel() else null,
    shoes = if (hasShoes()) shoes.toModel() else null,
    gloves = if (hasGloves()) gloves.toModel() else null,
    glasses = if (hasGlasses()) glasses.toModel() else null,
    hat = if (hasHat()) hat.toModel() else null,
    earrings = if (hasEarrings()) earrings.toModel() else null,
)

/**
 * Components keep their server order.
 */
fun live.bunch.model.v1.AvatarEditorStoreCategory.toModel(): AvatarEditorStoreCategory =
    AvatarEditorStoreCategory(type.toModel(), editorComponentsList.map { it.toModel() })
