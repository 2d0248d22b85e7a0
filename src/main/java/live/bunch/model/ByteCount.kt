/*
 * Holds a byte count whose megabytes are decimal and truncated, so 1,999,999 bytes gives 1.
 */
package live.bunch.model

data class ByteCount(private val bytes: Long) {
    val megabytes: Long get() = bytes / 1_000_000

    private companion object
}
