package live.bunch.model.avatar

/**
 * Single-string wrapper, equal to another with the same raw string.
 */
data class ScalarKey(val rawValue: String)
