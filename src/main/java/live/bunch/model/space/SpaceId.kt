package live.bunch.model.space

/**
 * Single-string wrapper; instances with equal raw strings are equal.
 */
data class SpaceId(val rawValue: String)
