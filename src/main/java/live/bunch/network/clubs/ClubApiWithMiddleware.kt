/*
 * Decorates a ClubApi so that every call first goes to an ApiMiddleware. Each method packs two
 * things into a Meta: its function name, taken from a callable reference, and its arguments keyed
 * by parameter name. It then hands that Meta and a block to the middleware, and the block calls
 * the wrapped API with arguments read from the Meta it receives. One-shot calls return ApiResult
 * through onPerformSuspendingApiCall, while listing calls return a Flow through onPerformApiCall
 * without suspending. The wrapper holds no state beyond its two references and is built only
 * through withMiddleware.
 */
package live.bunch.network.clubs

import kotlinx.coroutines.flow.Flow
import live.bunch.middleware.ApiMiddleware
import live.bunch.middleware.ApiMiddleware.Meta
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

// Routes every call through the middleware; arguments are passed by name in Meta and read back from it.
private class ClubApiWithMiddleware(
    private val original: ClubApi,
    private val middleware: ApiMiddleware,
) : ClubApi {

    override suspend fun createClub(profile: ClubProfile): ApiResult<ClubId> {

        // Keys in this map must match the strings read back in the block below; a misspelled key
        // yields null, and the cast to a non-null type then throws.
        val meta = Meta(
            ::createClub.name,
            mapOf(
                "profile" to profile,
            ),
            emptySet(),
        )
        // The block reads from the Meta it is given, not from the captured parameter, so the
        // arguments sent are whatever that Meta holds when the middleware runs the block.
        return middleware.onPerformSuspendingApiCall(meta) {
            original.createClub(
                profile = it.functionParameters["profile"] as ClubProfile,
            )
        }
    }

    override suspend fun updateClubDetails(clubId: ClubId, clubName: String?, clubDescription: String?, clubIcon: ClubIcon?): ApiResult<Unit> {

        // Nullable arguments are stored even when null; the casts to String? and ClubIcon? accept
        // null, so a missing key passes null to the wrapped call instead of failing.
        val meta = Meta(
            ::updateClubDetails.name,
            mapOf(
                "clubId" to clubId,
                "clubName" to clubName,
                "clubDescription" to clubDescription,
                "clubIcon" to clubIcon,
            ),
            emptySet(),
        )
        return middleware.onPerformSuspendingApiCall(meta) {
            original.updateClubDetails(
                clubId = it.functionParameters["clubId"] as ClubId,
                clubName = it.functionParameters["clubName"] as String?,
                clubDescription = it.functionParameters["clubDescription"] as String?,
                clubIcon = it.functionParameters["clubIcon"] as ClubIcon?,
            )
        }
    }

    override fun listClubDetailsForCarousel(): Flow<List<ClubCarouselDetails>> {

        // With no arguments the map is empty and the block ignores the Meta, calling the wrapped
        // listing directly.
        val meta = Meta(
            ::listClubDetailsForCarousel.name,
            mapOf(),
            setOf(),
        )
        // Listing methods return a Flow, so they use the non-suspending onPerformApiCall and can
        // be called outside a coroutine.
        return middleware.onPerformApiCall(meta) {
            original.listClubDetailsForCarousel()
        }
    }

    override suspend fun getClubDetails(clubId: ClubId): ApiResult<ClubDetails> {

        val meta = Meta(
            ::getClubDetails.name,
            mapOf(
                "clubId" to clubId,
            ),
            emptySet(),
        )
        return middleware.onPerformSuspendingApiCall(meta) {
            original.getClubDetails(
                clubId = it.functionParameters["clubId"] as ClubId,
            )
        }
    }

    override fun listClubMembers(clubId: ClubId): Flow<List<ClubMembership>> {

        val meta = Meta(
            ::listClubMembers.name,
            mapOf(
                "clubId" to clubId,
            ),
            setOf(),
        )
        return middleware.onPerformApiCall(meta) {
            original.listClubMembers(
                clubId = it.functionParameters["clubId"] as ClubId,
            )
        }
    }

    override fun listActiveClubMembers(clubId: ClubId): Flow<List<AccountId>> {

        val meta = Meta(
            ::listActiveClubMembers.name,
            mapOf(
                "clubId" to clubId,
            ),
            setOf(),
        )
        return middleware.onPerformApiCall(meta) {
            original.listActiveClubMembers(
                clubId = it.functionParameters["clubId"] as ClubId,
            )
        }
    }

    override suspend fun removeClubMembers(clubId: ClubId, members: List<AccountId>): ApiResult<Unit> {

        val meta = Meta(
            ::removeClubMembers.name,
            mapOf(
                "clubId" to clubId,
                "members" to members,
            ),
            emptySet(),
        )
        // The cast to List<AccountId> is checked only as List at runtime, because element types
        // are erased; the elements themselves are not inspected here.
        return middleware.onPerformSuspendingApiCall(meta) {
            original.removeClubMembers(
                clubId = it.functionParameters["clubId"] as ClubId,
                members = it.functionParameters["members"] as List<AccountId>,
            )
        }
    }

    override suspend fun inviteClubMembers(clubId: ClubId, invitees: List<AccountId>): ApiResult<Unit> {

        val meta = Meta(
            ::inviteClubMembers.name,
            mapOf(
                "clubId" to clubId,
                "invitees" to invitees,
            ),
            emptySet(),
        )
        return middleware.onPerformSuspendingApiCall(meta) {
            original.inviteClubMembers(
                clubId = it.functionParameters["clubId"] as ClubId,
                invitees = it.functionParameters["invitees"] as List<AccountId>,
            )
        }
    }

    /**
     * Takes no club, so like the carousel listing it sends an empty parameter map.
     */
    override fun listPendingInvitations(): Flow<List<ClubInvitation>> {

        val meta = Meta(
            ::listPendingInvitations.name,
            mapOf(),
            setOf(),
        )
        return middleware.onPerformApiCall(meta) {
            original.listPendingInvitations()
        }
    }

    override fun listInvitationsToClub(clubId: ClubId): Flow<List<ClubInvitation>> {

        val meta = Meta(
            ::listInvitationsToClub.name,
            mapOf(
                "clubId" to clubId,
            ),
            setOf(),
        )
        return middleware.onPerformApiCall(meta) {
            original.listInvitationsToClub(
                clubId = it.functionParameters["clubId"] as ClubId,
            )
        }
    }

    /**
     * Accept and reject use the same clubId key and differ only in the name recorded in Meta and
     * the wrapped method called.
     */
    override suspend fun acceptClubInvitation(clubId: ClubId): ApiResult<Unit> {

        val meta = Meta(
            ::acceptClubInvitation.name,
            mapOf(
                "clubId" to clubId,
            ),
            emptySet(),
        )
        return middleware.onPerformSuspendingApiCall(meta) {
            original.acceptClubInvitation(
                clubId = it.functionParameters["clubId"] as ClubId,
            )
        }
    }

    override suspend fun rejectClubInvitation(clubId: ClubId): ApiResult<Unit> {

        val meta = Meta(
            ::rejectClubInvitation.name,
            mapOf(
                "clubId" to clubId,
            ),
            emptySet(),
        )
        return middleware.onPerformSuspendingApiCall(meta) {
            original.rejectClubInvitation(
                clubId = it.functionParameters["clubId"] as ClubId,
            )
        }
    }

    override suspend fun generateInvitationToken(clubId: ClubId): ApiResult<ClubInvitationTokenDetails> {

        val meta = Meta(
            ::generateInvitationToken.name,
            mapOf(
                "clubId" to clubId,
            ),
            emptySet(),
        )
        return middleware.onPerformSuspendingApiCall(meta) {
            original.generateInvitationToken(
                clubId = it.functionParameters["clubId"] as ClubId,
            )
        }
    }

    /**
     * The ApiResult here may carry null details; the wrapper returns whatever the middleware
     * returns without looking inside it.
     */
    override suspend fun getInviteTokenDetails(token: ClubInvitationToken): ApiResult<ClubInvitationTokenDetails?> {

        val meta = Meta(
            ::getInviteTokenDetails.name,
            mapOf(
                "token" to token,
            ),
            emptySet(),
        )
        return middleware.onPerformSuspendingApiCall(meta) {
            original.getInviteTokenDetails(
                token = it.functionParameters["token"] as ClubInvitationToken,
            )
        }
    }

    /**
     * Keyed by "token" rather than "clubId"; that key must agree between the map and the cast.
     */
    override suspend fun joinClubWithInvitationToken(token: ClubInvitationToken): ApiResult<Unit> {

        val meta = Meta(
            ::joinClubWithInvitationToken.name,
            mapOf(
                "token" to token,
            ),
            emptySet(),
        )
        return middleware.onPerformSuspendingApiCall(meta) {
            original.joinClubWithInvitationToken(
                token = it.functionParameters["token"] as ClubInvitationToken,
            )
        }
    }
}

/**
 * This is the only way to build the private wrapper. Wrapping twice nests the wrappers: the outer
 * middleware receives each call first, and its block enters the inner wrapper. The inner wrapper
 * then hands the inner middleware a fresh Meta built from the arguments the outer block passed.
 */
fun ClubApi.withMiddleware(middleware: ApiMiddleware): ClubApi =
    ClubApiWithMiddleware(this, middleware)
