/*
 * Converts an even-length hex string to bytes, one byte per two-character pair.
 */
package live.bunch.repository.utils

fun String.decodeHex(): ByteArray {
    check(length % 2 == 0) { "Must have an even length" }

    return chunked(2)
        .map {
            it.toInt(16).toByte()
        }
        .toByteArray()
}
