/*
 * Wraps an email string; instances are equal when the strings match.
 */
package live.bunch.model

data class Email(val rawValue: String)
