package live.bunch.model.clubs

/**
 * A club's id and [ClubProfile] together with a [ClubRole]
 */
data class ClubDetails(
    val id: ClubId,
    val profile: ClubProfile,
    val role: ClubRole,
)
