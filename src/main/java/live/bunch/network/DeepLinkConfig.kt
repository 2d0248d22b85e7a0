/*
 * Holds two host strings with value equality. Equals compares both fields, and the hash is 31
 * times the first field's hash plus the second's.
 */
package live.bunch.network

class DeepLinkConfig(val deepLinkHost: String, val dynamicLinkHost: String) {

    override fun toString(): String {
        return "DeepLinkConfig(deepLinkHost=$deepLinkHost, dynamicLinkHost=$dynamicLinkHost)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkConfig) return false

        if (deepLinkHost != other.deepLinkHost) return false
        if (dynamicLinkHost != other.dynamicLinkHost) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deepLinkHost.hashCode()
        result = 31 * result + dynamicLinkHost.hashCode()
        return result
    }
}
