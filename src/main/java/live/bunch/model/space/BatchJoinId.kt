package live.bunch.model.space

/**
 * Wraps one string in a distinct type compared by content.
 */
data class BatchJoinId(val rawValue: String)
