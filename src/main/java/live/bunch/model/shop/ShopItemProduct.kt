/*
 * Each product variant wraps one purchasable thing and derives its ShopItemId from it: a bundle
 * from its SKU, and a theme or component as a TokenPurchasable. Equality and hashing compare only
 * one key.
 */
package live.bunch.model.shop

import live.bunch.model.avatar.EditorComponent
import live.bunch.model.space.SpaceTheme

/**
 * This class represents fairly loosely what the user is buying, together with the id it is bought under.
 */
sealed class ShopItemProduct {
    abstract val id: ShopItemId

    data class TokenBundleProduct(
        private val sku: ShopItemSKU,
        val tokenDetails: CurrencyDetails
    ): ShopItemProduct() {
        /**
         * Built once at construction from the private sku, so the id always wraps the same SKU
         * that equals and hashCode compare.
         */
        override val id: ShopItemId.Sku = ShopItemId.Sku(sku)

        override fun equals(other: Any?): Boolean {
            // tokenDetails is ignored here, so two bundles with one SKU but different details are
            // equal and hash alike.
            return if(other is TokenBundleProduct) {
                sku == other.sku
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return sku.hashCode()
        }
    }

    data class SpaceThemeProduct(val spaceTheme: SpaceTheme): ShopItemProduct() {
        override val id: ShopItemId.TokenPurchasable = ShopItemId.TokenPurchasable(InternalPurchasable.SpaceTheme(spaceTheme.spaceThemeId))

        override fun equals(other: Any?): Boolean {
            return if(other is SpaceThemeProduct) {
                spaceTheme.mapId == other.spaceTheme.mapId
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return spaceTheme.mapId.hashCode()
        }
    }

    data class EditorComponentProduct(val editorComponent: EditorComponent): ShopItemProduct() {
        /**
         * Wraps the component's id as an InternalPurchasable, the same id that equals and hashCode
         * below compare.
         */
        override val id: ShopItemId.TokenPurchasable = ShopItemId.TokenPurchasable(InternalPurchasable.EditorComponent(editorComponent.id))

        override fun equals(other: Any?): Boolean {
            return if(other is EditorComponentProduct) {
                editorComponent.id == other.editorComponent.id
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return editorComponent.id.hashCode()
        }
    }
}
