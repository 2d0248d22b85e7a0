package live.bunch.model.shop

import kotlinx.serialization.Serializable

/**
 * This id represents what the user is buying: a token bundle identified by its [Sku], or an item bought with tokens identified as [TokenPurchasable].
 */
@Serializable
sealed class ShopItemId {
    @Serializable
    class Sku(val sku: ShopItemSKU): ShopItemId() {
        /**
         * Equality and hash use only the sku, so two Sku ids wrapping equal skus match as map
         * keys.
         */
        override fun equals(other: Any?): Boolean {
            return other is Sku && sku == other.sku
        }

        override fun hashCode(): Int {
            return sku.hashCode()
        }

    }

    @Serializable
    class TokenPurchasable(val purchasable: InternalPurchasable): ShopItemId() {
        /**
         * Equality and hash use only the wrapped purchasable, keeping TokenPurchasable usable as a
         * set or map key.
         */
        override fun equals(other: Any?): Boolean {
            return other is TokenPurchasable && other.purchasable == purchasable
        }

        override fun hashCode(): Int {
            return purchasable.hashCode()
        }
    }
}
