/*
 * Declares the club operations a network client must provide: creating clubs, inviting and
 * removing members, answering invitations, reading and editing club details, and issuing or using
 * invitation tokens. One-shot actions are suspend functions that wrap their outcome in ApiResult.
 * Lists of invitations, members and carousel entries are returned as Flow streams, which callers
 * collect instead of awaiting a single reply.
 */
package live.bunch.network.clubs

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubCarouselDetails
import live.bunch.model.clubs.ClubDetails
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitation
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.model.clubs.ClubInvitationTokenDetails
import live.bunch.model.clubs.ClubMembership
import live.bunch.model.clubs.ClubProfile
import live.bunch.network.ApiResult

interface ClubApi {
    suspend fun createClub(
        profile: ClubProfile,
    ): ApiResult<ClubId>

    suspend fun inviteClubMembers(
        clubId: ClubId,
        invitees: List<AccountId>,
    ): ApiResult<Unit>

    suspend fun acceptClubInvitation(
        clubId: ClubId,
    ): ApiResult<Unit>

    suspend fun rejectClubInvitation(
        clubId: ClubId,
    ): ApiResult<Unit>

    fun listPendingInvitations(): Flow<List<ClubInvitation>>

    fun listInvitationsToClub(
        clubId: ClubId
    ): Flow<List<ClubInvitation>>

    suspend fun getClubDetails(
        clubId: ClubId,
    ): ApiResult<ClubDetails>

    fun listClubDetailsForCarousel(): Flow<List<ClubCarouselDetails>>

    fun listClubMembers(clubId: ClubId): Flow<List<ClubMembership>>

    /**
     * Emits bare account ids, whereas listClubMembers emits full ClubMembership records.
     */
    fun listActiveClubMembers(clubId: ClubId): Flow<List<AccountId>>

    suspend fun removeClubMembers(
        clubId: ClubId,
        members: List<AccountId>,
    ): ApiResult<Unit>

    suspend fun updateClubDetails(
        clubId: ClubId,
        clubName: String?,
        clubDescription: String?,
        clubIcon: ClubIcon?,
    ): ApiResult<Unit>

    suspend fun generateInvitationToken(
        clubId: ClubId,
    ): ApiResult<ClubInvitationTokenDetails>

    /**
     * A successful result may still hold null details, so callers must handle both a failed
     * ApiResult and a missing value.
     */
    suspend fun getInviteTokenDetails(
        token: ClubInvitationToken,
    ): ApiResult<ClubInvitationTokenDetails?>

    /**
     * Takes only the token and no ClubId, unlike acceptClubInvitation.
     */
    suspend fun joinClubWithInvitationToken(
        token: ClubInvitationToken,
    ): ApiResult<Unit>
}
