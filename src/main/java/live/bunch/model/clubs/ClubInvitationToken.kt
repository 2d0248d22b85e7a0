package live.bunch.model.clubs

/**
 * Wraps one string in a distinct type; no format is checked.
 */
data class ClubInvitationToken(val rawValue: String)
