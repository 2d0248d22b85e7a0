/*
 * Declares club data access as observable Flow reads for carousel entries, club details, members
 * and pending invitations, plus suspending one-shot actions that each return an ApiResult. Every
 * read takes a refresh flag that defaults to false, except in pendingInvitationsForClub, where
 * callers must pass it. The actions cover invitation tokens, invites, membership changes and
 * creating or editing a club.
 */
package live.bunch.repository.clubs

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubCarouselDetails
import live.bunch.model.clubs.ClubDetails
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitation
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.model.clubs.ClubInvitationTokenDetails
import live.bunch.model.clubs.ClubMembership
import live.bunch.model.clubs.ClubProfile
import live.bunch.network.ApiResult

interface ClubsRepository {

    fun clubDetailsForCarousel(
        refresh: Boolean = false,
    ): Flow<List<ClubCarouselDetails>>

    /**
     * The flow's element is nullable, so collectors must handle a null ClubDetails.
     */
    fun clubDetails(
        clubId: ClubId,
        refresh: Boolean = false,
    ): Flow<ClubDetails?>

    /**
     * With filterBanned, accounts the signed-in account has blocked are left out.
     */
    fun activeClubMembers(
        clubId: ClubId,
        refresh: Boolean = false,
        filterBanned: Boolean = false,
    ): Flow<List<AccountId>>

    /**
     * Yields full ClubMembership records rather than the bare AccountId list of activeClubMembers,
     * and takes the same refresh and filterBanned flags.
     */
    fun clubMembers(
        clubId: ClubId,
        refresh: Boolean = false,
        filterBanned: Boolean = false,
    ): Flow<List<ClubMembership>>

    fun pendingInvitations(
        refresh: Boolean = false,
    ): Flow<List<ClubInvitation>>

    fun pendingInvitationsForClub(
        clubId: ClubId,
        refresh: Boolean,
    ): Flow<List<ClubInvitation>>

    suspend fun generateInvitationToken(
        clubId: ClubId,
    ): ApiResult<ClubInvitationTokenDetails>

    /**
     * A successful result may carry null details, which callers must handle separately from an
     * error result.
     */
    suspend fun detailsForInvitationToken(
        token: ClubInvitationToken,
    ): ApiResult<ClubInvitationTokenDetails?>

    suspend fun leaveClub(
        clubId: ClubId,
        accountId: AccountId,
    ): ApiResult<Unit>

    suspend fun inviteClubMembers(
        clubId: ClubId,
        invitees: List<AccountId>,
    ): ApiResult<Unit>

    suspend fun removeFromClub(
        clubId: ClubId,
        accountId: AccountId,
    ): ApiResult<Unit>

    /**
     * A successful result may still hold a null ClubId.
     */
    suspend fun createClub(
        profile: ClubProfile,
    ): ApiResult<ClubId?>

    suspend fun updateClubDetails(
        clubId: ClubId,
        profile: ClubProfile,
    ): ApiResult<Unit>

    suspend fun acceptClubInvitation(
        clubId: ClubId,
    ): ApiResult<Unit>

    suspend fun rejectClubInvitation(
        clubId: ClubId,
    ): ApiResult<Unit>

    suspend fun joinClubWithInvitationToken(
        token: ClubInvitationToken,
    ): ApiResult<Unit>
}
