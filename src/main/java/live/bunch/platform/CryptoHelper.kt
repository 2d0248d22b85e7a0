/*
 * Declares one operation that turns a string into its SHA-256 digest string.
 */
package live.bunch.platform

interface CryptoHelper {
    fun sha256Hash(plaintext: String): String
}
