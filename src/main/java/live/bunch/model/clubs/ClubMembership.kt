package live.bunch.model.clubs

import live.bunch.model.AccountId

/**
 * Represents an [AccountId]'s [ClubRole] in a Club
 */
data class ClubMembership(
    val id: ClubId,
    val member: AccountId,
    val role: ClubRole
)
