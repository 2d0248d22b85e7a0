/*
 * A typed single-string wrapper, equal to another when both raw strings match.
 */
package live.bunch.model

data class RtcToken(val rawValue: String)
