package live.bunch.model.asset

/**
 * Wraps one string so it can't be confused with other string wrappers.
 */
data class PoseId(val rawValue: String)
