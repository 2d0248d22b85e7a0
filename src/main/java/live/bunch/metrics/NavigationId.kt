/*
 * An immutable navigation counter; inc returns a new id one higher.
 */
package live.bunch.metrics

data class NavigationId(val id: Int) {
    fun inc(): NavigationId = NavigationId(id + 1)
}
