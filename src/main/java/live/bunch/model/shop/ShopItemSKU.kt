/*
 * Wraps the raw SKU string in its own serializable value type.
 */
package live.bunch.model.shop

import kotlinx.serialization.Serializable

@Serializable
data class ShopItemSKU(
    val rawValue: String
)
