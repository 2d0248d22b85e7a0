package live.bunch.model.rewards

/**
 * Single-string wrapper type, compared and hashed by its raw string.
 */
data class RewardId(val rawValue: String)
