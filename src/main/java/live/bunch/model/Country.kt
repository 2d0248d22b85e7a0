/*
 * Pairs a country code with its dial code string; equality uses both, and because CountryCode
 * ignores case, codes differing only in letter case still compare equal.
 */
package live.bunch.model

class Country(
    val code: CountryCode,
    val dialCode: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false

        if (code != other.code) return false
        if (dialCode != other.dialCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + dialCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "Country(code=$code, dialCode=$dialCode)"
    }
}
