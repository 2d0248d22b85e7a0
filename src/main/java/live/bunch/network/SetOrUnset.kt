/*
 * Models a value that is either set to a non-null value or explicitly unset.
 */
package live.bunch.network

sealed class SetOrUnset<T> {
    data class Set<T : Any>(val value: T) : SetOrUnset<T>()
    class Unset<T> : SetOrUnset<T>() {
        /**
         * Every Unset instance equals every other, whatever its type argument, and all share hash
         * code 0.
         */
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            return other.javaClass == Unset::class.java
        }

        override fun hashCode(): Int {
            return 0
        }
    }
}
