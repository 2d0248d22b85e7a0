/*
 * Hashes a string's UTF-8 bytes with SHA-256 into 64 lowercase hex characters, two per byte; for
 * example, byte -1 becomes ff.
 */
package live.bunch.platform

import java.security.MessageDigest

class CryptoHelperImpl : CryptoHelper {
    override fun sha256Hash(plaintext: String): String =
        MessageDigest
            .getInstance("SHA-256")
            .digest(plaintext.encodeToByteArray())
            .joinToString("") {
                "%02x".format(it)
            }
}
