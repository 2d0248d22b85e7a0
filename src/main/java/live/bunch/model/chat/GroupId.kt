package live.bunch.model.chat

/**
 * Wraps one string in its own type, compared by that string.
 */
data class GroupId(val rawValue: String)
