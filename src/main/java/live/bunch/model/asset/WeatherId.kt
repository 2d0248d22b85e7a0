package live.bunch.model.asset

/**
 * Single-string wrapper type, compared and hashed by its raw string.
 */
data class WeatherId(val rawValue: String)
