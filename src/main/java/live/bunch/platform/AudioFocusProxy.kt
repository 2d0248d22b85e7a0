/*
 * Declares a contract for acquiring audio focus and later releasing it.
 */
package live.bunch.platform

interface AudioFocusProxy {
    fun requestFocus()
    fun abandonFocus()
}
