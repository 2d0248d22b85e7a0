/*
 * Keys are equal exactly when their wrapped strings are, and the string stays private.
 */
package live.bunch.viewmodel.lists

data class DiffableKey(private val rawValue: String)
