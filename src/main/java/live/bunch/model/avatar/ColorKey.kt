package live.bunch.model.avatar

/**
 * A distinct single-string type, equal when the raw strings match.
 */
data class ColorKey(val rawValue: String)
