package live.bunch.model.performance

/**
 * Wraps one string in its own type, equal when strings match.
 */
data class BenchmarkId(val rawValue: String)
