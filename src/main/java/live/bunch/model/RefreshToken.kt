/*
 * A single string in a distinct type; data-class equality and hashing use only that string.
 */
package live.bunch.model

data class RefreshToken(val rawValue: String)
