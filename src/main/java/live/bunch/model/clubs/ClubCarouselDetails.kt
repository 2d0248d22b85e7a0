package live.bunch.model.clubs

/**
 * Data to be interpreted by the client and displayed in the club carousel
 */
data class ClubCarouselDetails(
    val id: ClubId,
    val profile: ClubProfile,
    val numClubSpaceMembers: Int,
    val numTotalClubMembers: Int
)
