/*
 * Wraps ping id bytes, so equality is left to ByteArrayWrapper's equals.
 */
package live.bunch.model

data class PingId(private val wrapper: ByteArrayWrapper) {
    constructor(rawValue: ByteArray) : this(ByteArrayWrapper(rawValue))

    val rawValue: ByteArray
        get() = wrapper.rawValue
}
