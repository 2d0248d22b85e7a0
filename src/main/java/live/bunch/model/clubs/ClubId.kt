package live.bunch.model.clubs

/**
 * Single-string wrapper kept apart from the v1 ClubId message type.
 */
data class ClubId(val rawValue: String)
