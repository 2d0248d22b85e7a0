/*
 * Collects several failures into one exception. Its equality and hash code follow the wrapped
 * list, so two instances holding equal lists in the same order compare equal.
 */
package live.bunch.network

class CombinedApiResultsException(private val exceptions: List<Throwable>) : Exception() {

    override fun toString(): String {
        return "CombinedApiResultsException(exceptions=$exceptions)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedApiResultsException) return false

        if (exceptions != other.exceptions) return false

        return true
    }

    override fun hashCode(): Int {
        return exceptions.hashCode()
    }
}
