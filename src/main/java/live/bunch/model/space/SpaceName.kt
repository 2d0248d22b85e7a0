package live.bunch.model.space

/**
 * Wraps one string as its own type, without length or content checks.
 */
data class SpaceName(val rawValue: String)
