package live.bunch.model.asset

/**
 * Wraps one string in its own type; equality compares that string only.
 */
data class EmoteId(val rawValue: String)
