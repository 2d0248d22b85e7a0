/*
 * Wraps a player limit, and the private value shows only through equality and toString.
 */
package live.bunch.model

data class PlayerLimit(
    private val playerLimit: Int
)
