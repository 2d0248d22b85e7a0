/*
 * Wraps a possibly null value: present means non-null, and get returns it or throws
 * NoSuchElementException when empty.
 */
package live.bunch.overlay.platform.polyfills

import java.util.NoSuchElementException

class Optional<V>(val value: V?) {

    val isPresent: Boolean
        get() = value != null

    fun get(): V {
        return value ?: throw NoSuchElementException("No value present")
    }

    companion object {
        fun <T> ofNullable(value: T?): Optional<T> {
            return Optional(value)
        }

        fun <T> empty(): Optional<T> {
            return Optional(null)
        }
    }
}
