/*
 * Passcode hash stored in a ByteArrayWrapper; data-class equality and hashing go through the
 * wrapper.
 */
package live.bunch.model

data class ParentalControlsPasscode constructor(
    private val wrapper: ByteArrayWrapper
) {

    // constructors

    constructor(hash: ByteArray) : this(ByteArrayWrapper(hash))

    // public properties

    val hash: ByteArray
        get() = wrapper.rawValue
}
