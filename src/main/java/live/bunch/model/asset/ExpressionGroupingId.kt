package live.bunch.model.asset

/**
 * A distinct single-string type; instances with the same raw string are equal.
 */
data class ExpressionGroupingId(val rawValue: String)
