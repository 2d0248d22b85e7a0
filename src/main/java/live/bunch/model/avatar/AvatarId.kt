package live.bunch.model.avatar

/**
 * Wraps one string in its own type; equality follows the raw string.
 */
data class AvatarId(val rawValue: String)
