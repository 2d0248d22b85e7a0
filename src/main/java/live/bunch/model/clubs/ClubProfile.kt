package live.bunch.model.clubs

/**
 * A subset of data from [ClubDetails]
 */
data class ClubProfile(
    val name: String,
    val description: String?,
    val icon: ClubIcon
)
