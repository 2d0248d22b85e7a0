/*
 * Holds a decimal price with a locale identifier string and optional preformatted text, compared
 * by value over all three fields.
 */
package live.bunch.model

import java.math.BigDecimal

class CurrencyAmount(
    val price: BigDecimal,
    val localeIdentifier: String,
    val formattedPrice: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyAmount) return false

        // BigDecimal equals also compares scale, so 1.0 and 1.00 are unequal amounts here.
        if (price != other.price) return false
        if (localeIdentifier != other.localeIdentifier) return false
        if (formattedPrice != other.formattedPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = price.hashCode()
        result = 31 * result + localeIdentifier.hashCode()
        // A null formattedPrice contributes 0 to the hash.
        result = 31 * result + (formattedPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CurrencyAmount(price=$price, localeIdentifier=$localeIdentifier, formattedPrice=$formattedPrice)"
    }
}
