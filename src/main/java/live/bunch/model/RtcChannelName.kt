/*
 * Wraps one string so it can't be passed where other string-wrapper types are expected.
 */
package live.bunch.model

data class RtcChannelName(val rawValue: String)
