/*
 * Wraps a byte array so that equality, hashing and toString use the array's contents rather than
 * its identity.
 */
package live.bunch.model

class ByteArrayWrapper(val rawValue: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means a subclass instance never equals a plain wrapper.
        if (other == null || this::class != other::class) return false

        other as ByteArrayWrapper
        return rawValue.contentEquals(other.rawValue)
    }

    override fun hashCode(): Int {
        return rawValue.contentHashCode()
    }

    override fun toString(): String {
        return "ByteArrayWrapper(rawValue=${rawValue.contentToString()})"
    }
}
