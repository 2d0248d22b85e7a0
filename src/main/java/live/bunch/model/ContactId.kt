/*
 * Wraps a contact id string; instances are equal when strings match.
 */
package live.bunch.model

data class ContactId(val rawValue: String)
