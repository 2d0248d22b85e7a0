/*
 * Wraps a country code string compared without regard to case.
 */
package live.bunch.model

data class CountryCode(
    val code: String
) {
    override fun hashCode(): Int {
        // Lowercased so "us" and "US" hash alike, as equals requires.
        return code.lowercase().hashCode()
    }

    // Codes compare case-insensitively
    override fun equals(other: Any?): Boolean {
        return code.lowercase() == (other as? CountryCode)?.code?.lowercase()
    }
}
