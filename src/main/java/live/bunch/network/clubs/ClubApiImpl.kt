/*
 * Implements the club API over a gRPC coroutine stub, turning model values into protobuf requests
 * and response messages back into models. Each one-shot call builds a request, sends it through an
 * authenticated stub inside wrapRequest, and switches on the response's result enum. RESULT_OK
 * yields a converted value or Unit, every other known result throws a club-specific exception, and
 * UNRECOGNIZED or null throws UnrecognizedException. The list methods instead return the stub's
 * Flow, map each response to a list of models, and apply wrapErrors. The only state is the client
 * holder, which is asked for an authenticated stub on every call.
 */
package live.bunch.network.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.app.club.v1.AcceptClubInvitationRequest
import live.bunch.app.club.v1.AcceptClubInvitationResponse
import live.bunch.app.club.v1.AppClubServiceGrpcKt.AppClubServiceCoroutineStub
import live.bunch.app.club.v1.CreateClubRequest
import live.bunch.app.club.v1.CreateClubResponse
import live.bunch.app.club.v1.GenerateInvitationTokenRequest
import live.bunch.app.club.v1.GenerateInvitationTokenResponse
import live.bunch.app.club.v1.GetClubDetailsRequest
import live.bunch.app.club.v1.GetClubDetailsResponse
import live.bunch.app.club.v1.GetInviteTokenDetailsRequest
import live.bunch.app.club.v1.GetInviteTokenDetailsResponse
import live.bunch.app.club.v1.InviteClubMembersRequest
import live.bunch.app.club.v1.InviteClubMembersResponse
import live.bunch.app.club.v1.JoinClubWithInviteTokenRequest
import live.bunch.app.club.v1.JoinClubWithInviteTokenResponse
import live.bunch.app.club.v1.ListActiveClubMembersRequest
import live.bunch.app.club.v1.ListClubDetailsForCarouselRequest
import live.bunch.app.club.v1.ListClubMembersRequest
import live.bunch.app.club.v1.ListInvitationsToClubRequest
import live.bunch.app.club.v1.ListPendingInvitationsRequest
import live.bunch.app.club.v1.RejectClubInvitationRequest
import live.bunch.app.club.v1.RejectClubInvitationResponse
import live.bunch.app.club.v1.RemoveClubMembersRequest
import live.bunch.app.club.v1.RemoveClubMembersResponse
import live.bunch.app.club.v1.UpdateClubDetailsRequest
import live.bunch.app.club.v1.UpdateClubDetailsResponse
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
import live.bunch.model.v1.ClubDescription
import live.bunch.model.v1.ClubName
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.toProto
import live.bunch.network.wrapErrors
import live.bunch.network.wrapRequest
import live.bunch.network.space.ClubFullException

/**
 * Holds no state beyond the client holder, so concurrent calls share nothing but the stub source.
 */
internal class ClubApiImpl(
    private val client: ClientHolder<AppClubServiceCoroutineStub>
) : ClubApi {

    /**
     * Returns the new club's id on success; a creator who has hit their limit gets
     * MaxClubsCreatedException rather than a field error.
     */
    override suspend fun createClub(
        profile: ClubProfile
    ): ApiResult<ClubId> {
        val request = CreateClubRequest
            .newBuilder()
            .setClubProfile(profile.toProto())
            .build()

        return wrapRequest {
            // with makes the response's result, clubId and errorFieldsList readable without
            // qualification for the whole when below.
            with(client.authenticated().createClub(request)) {
                // The labeled return hands the when's value back as the wrapRequest lambda's
                // result; the throwing branches never reach it.
                return@wrapRequest when (result) {
                    CreateClubResponse.Result.RESULT_OK -> clubId.toModel()
                    CreateClubResponse.Result.RESULT_NAME_NOT_UNIQUE -> throw ClubNameTakenException()
                    CreateClubResponse.Result.RESULT_FIELD_NOT_ACCEPTABLE -> when {
                        // The order of checks sets precedence: if both FIELD_NAME and FIELD_ICON
                        // are flagged, only InvalidClubNameException is thrown. Any other list,
                        // including an empty one, falls through to the description exception.
                        errorFieldsList.contains(CreateClubResponse.Field.FIELD_NAME) -> throw InvalidClubNameException()
                        errorFieldsList.contains(CreateClubResponse.Field.FIELD_ICON) -> throw InvalidClubIconException()
                        else -> throw InvalidClubDescriptionException()
                    }
                    CreateClubResponse.Result.RESULT_CREATOR_LIMIT_REACHED -> throw MaxClubsCreatedException()
                    // The generated getter is a Java platform type, so listing null alongside
                    // UNRECOGNIZED keeps the when total even if the server sends an enum value
                    // this client does not know.
                    CreateClubResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * Only non-null arguments are written into the request, so a null leaves that part of the club
     * as the server has it. Passing a blank description clears it instead of sending empty text.
     */
    override suspend fun updateClubDetails(
        clubId: ClubId,
        clubName: String?,
        clubDescription: String?,
        clubIcon: ClubIcon?
    ): ApiResult<Unit> {
        val request = UpdateClubDetailsRequest
            .newBuilder()
            .setClubId(clubId.toProto())
            .apply {
                clubName?.let {
                    this.name = ClubName.newBuilder().setName(clubName).build()
                }
                // Example: "  " sets clearDescription to true and leaves description unset; null
                // sets neither; "Hiking group" sets description only.
                clubDescription?.let {
                    // A blank description clears the existing one
                    if (clubDescription.isNotBlank()) {
                        this.description = ClubDescription.newBuilder().setDescription(clubDescription).build()
                    } else {
                        clearDescription = true
                    }
                }
                // The icon goes through its own toProto conversion; unlike the description, there
                // is no way here to clear an existing icon.
                clubIcon?.let { this.icon = clubIcon.toProto() }
            }
            .build()

        return wrapRequest {
            with(client.authenticated().updateClubDetails(request)) {
                return@wrapRequest when (result) {
                    UpdateClubDetailsResponse.Result.RESULT_OK -> Unit
                    UpdateClubDetailsResponse.Result.RESULT_NAME_NOT_UNIQUE -> throw ClubNameTakenException()
                    // Same precedence as in createClub: name is checked before icon, and anything
                    // else is reported as a description error.
                    UpdateClubDetailsResponse.Result.RESULT_FIELD_NOT_ACCEPTABLE -> when {
                        errorFieldsList.contains(UpdateClubDetailsResponse.Field.FIELD_NAME) -> throw InvalidClubNameException()
                        errorFieldsList.contains(UpdateClubDetailsResponse.Field.FIELD_ICON) -> throw InvalidClubIconException()
                        else -> throw InvalidClubDescriptionException()
                    }
                    UpdateClubDetailsResponse.Result.UNRECOGNIZED,
                    null -> throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * The stub is fetched when this method is called, not when the Flow is collected. Each emitted
     * response replaces the whole list of active member ids rather than adding to it.
     */
    override fun listActiveClubMembers(clubId: ClubId): Flow<List<AccountId>> {
        val request = ListActiveClubMembersRequest
            .newBuilder()
            .setClubId(clubId.toProto())
            .build()

        // wrapErrors is applied after map, so whatever it does to failures covers both the stream
        // itself and the per-item toModel conversions.
        return client
            .authenticated()
            .listActiveClubMembers(request)
            .map { response -> response.activeMembersList.map { it.toModel() } }
            .wrapErrors()
    }

    /**
     * The request carries no fields, so which clubs come back depends only on the authenticated
     * account.
     */
    override fun listClubDetailsForCarousel(): Flow<List<ClubCarouselDetails>> {
        val request = ListClubDetailsForCarouselRequest
            .newBuilder()
            .build()

        return client
            .authenticated()
            .listClubDetailsForCarousel(request)
            .map { response -> response.clubsList.map { it.toModel() } }
            .wrapErrors()
    }

    /**
     * Emits a full list of memberships for the club on each response, converted item by item.
     */
    override fun listClubMembers(clubId: ClubId): Flow<List<ClubMembership>> {
        val request = ListClubMembersRequest
            .newBuilder()
            .setClubId(clubId.toProto())
            .build()

        return client
            .authenticated()
            .listClubMembers(request)
            .map { response -> response.membersList.map { it.toModel() } }
            .wrapErrors()
    }

    /**
     * Lists invitations sent for a given club, as opposed to listPendingInvitations below, which
     * takes no club id.
     */
    override fun listInvitationsToClub(clubId: ClubId): Flow<List<ClubInvitation>> {
        val request = ListInvitationsToClubRequest
            .newBuilder()
            .setClubId(clubId.toProto())
            .build()

        return client
            .authenticated()
            .listInvitationsToClub(request)
            .map { response -> response.invitationsList.map { it.toModel() } }
            .wrapErrors()
    }

    /**
     * Empty request; the set of pending invitations is determined by the authenticated account.
     */
    override fun listPendingInvitations(): Flow<List<ClubInvitation>> {
        val request = ListPendingInvitationsRequest
            .newBuilder()
            .build()

        return client
            .authenticated()
            .listPendingInvitations(request)
            .map { response -> response.invitationsList.map { it.toModel() } }
            .wrapErrors()
    }

    /**
     * On success the returned ClubDetails reuses the clubId passed in rather than one from the
     * response. It pairs that id with the club profile and the caller's role in the club.
     */
    override suspend fun getClubDetails(clubId: ClubId): ApiResult<ClubDetails> {
        val request = GetClubDetailsRequest
            .newBuilder()
            .setClubId(clubId.toProto())
            .build()

        return wrapRequest {
            with(client.authenticated().getClubDetails(request)) {
                return@wrapRequest when (result) {
                    GetClubDetailsResponse.Result.RESULT_OK -> ClubDetails(
                        clubId,
                        clubProfile.toModel(),
                        actingAccountRole.toModel()
                    )
                    // A missing club surfaces as ClubNotFoundException; there is no
                    // permission-specific result for this call.
                    GetClubDetailsResponse.Result.RESULT_NOT_FOUND -> throw ClubNotFoundException()
                    GetClubDetailsResponse.Result.UNRECOGNIZED,
                    null -> throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * All ids go into one request, and an empty list is still sent. Any result other than OK or
     * NOT_FOUND ends in UnrecognizedException.
     */
    override suspend fun removeClubMembers(
        clubId: ClubId,
        members: List<AccountId>
    ): ApiResult<Unit> {
        val request = RemoveClubMembersRequest
            .newBuilder()
            .setClubId(clubId.toProto())
            .addAllMembersToRemove(members.map { it.toProto() })
            .build()

        return wrapRequest {
            with(client.authenticated().removeClubMembers(request)) {
                return@wrapRequest when (result) {
                    RemoveClubMembersResponse.Result.RESULT_OK -> Unit
                    RemoveClubMembersResponse.Result.RESULT_NOT_FOUND -> throw ClubNotFoundException()
                    RemoveClubMembersResponse.Result.UNRECOGNIZED,
                    null -> throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * Sends every invitee in one request; the response gives one result for the whole batch, not
     * one per account.
     */
    override suspend fun inviteClubMembers(
        clubId: ClubId,
        invitees: List<AccountId>
    ): ApiResult<Unit> {
        val request = InviteClubMembersRequest
            .newBuilder()
            .setClubId(clubId.toProto())
            .addAllAccountsToInvite(invitees.map { it.toProto() })
            .build()

        return wrapRequest {
            with(client.authenticated().inviteClubMembers(request)) {
                return@wrapRequest when (result) {
                    InviteClubMembersResponse.Result.RESULT_OK -> Unit
                    // ClubFullException comes from the space package and is shared with
                    // acceptClubInvitation and joinClubWithInvitationToken.
                    InviteClubMembersResponse.Result.RESULT_CLUB_FULL -> throw ClubFullException()
                    InviteClubMembersResponse.Result.RESULT_NOT_FOUND -> throw ClubNotFoundException()
                    InviteClubMembersResponse.Result.UNRECOGNIZED,
                    null -> throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * Accepting is keyed by club id alone, so the caller must already hold an invitation to that
     * club.
     */
    override suspend fun acceptClubInvitation(clubId: ClubId): ApiResult<Unit> {
        val request = AcceptClubInvitationRequest
            .newBuilder()
            .setClubId(clubId.toProto())
            .build()

        return wrapRequest {
            with(client.authenticated().acceptClubInvitation(request)) {
                return@wrapRequest when (result) {
                    AcceptClubInvitationResponse.Result.RESULT_OK -> Unit
                    AcceptClubInvitationResponse.Result.RESULT_CLUB_FULL -> throw ClubFullException()
                    AcceptClubInvitationResponse.Result.RESULT_NOT_FOUND -> throw ClubNotFoundException()
                    // Not being invited is reported as ClubInvitationNotFoundException, distinct
                    // from the club itself being missing.
                    AcceptClubInvitationResponse.Result.RESULT_NOT_INVITED -> throw ClubInvitationNotFoundException()
                    AcceptClubInvitationResponse.Result.UNRECOGNIZED,
                    null -> throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * Unlike accept, rejection distinguishes only a missing club; there is no not-invited result
     * here.
     */
    override suspend fun rejectClubInvitation(clubId: ClubId): ApiResult<Unit> {
        val request = RejectClubInvitationRequest
            .newBuilder()
            .setClubId(clubId.toProto())
            .build()

        return wrapRequest {
            with(client.authenticated().rejectClubInvitation(request)) {
                return@wrapRequest when (result) {
                    RejectClubInvitationResponse.Result.RESULT_OK -> Unit
                    RejectClubInvitationResponse.Result.RESULT_NOT_FOUND -> throw ClubNotFoundException()
                    RejectClubInvitationResponse.Result.UNRECOGNIZED,
                    null -> throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * Returns the details of a newly issued invitation token for the club. PERMISSION_DENIED maps
     * to ClubInvitationPermissionDeniedException when the caller may not issue one.
     */
    override suspend fun generateInvitationToken(
        clubId: ClubId
    ): ApiResult<ClubInvitationTokenDetails> {
        val request = GenerateInvitationTokenRequest
            .newBuilder()
            .setClubId(clubId.toProto())
            .build()

        return wrapRequest {
            with(client.authenticated().generateInvitationToken(request)) {
                return@wrapRequest when (result) {
                    GenerateInvitationTokenResponse.Result.RESULT_OK -> tokenDetails.toModel()
                    GenerateInvitationTokenResponse.Result.RESULT_NOT_FOUND -> throw ClubNotFoundException()
                    GenerateInvitationTokenResponse.Result.RESULT_PERMISSION_DENIED -> throw ClubInvitationPermissionDeniedException()
                    GenerateInvitationTokenResponse.Result.UNRECOGNIZED,
                    null -> throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * Looks up a token without joining. NOT_FOUND refers to the club, while TOKEN_NOT_VALID covers
     * a token the server rejects.
     */
    override suspend fun getInviteTokenDetails(
        token: ClubInvitationToken
    ): ApiResult<ClubInvitationTokenDetails> {
        val request = GetInviteTokenDetailsRequest
            .newBuilder()
            .setToken(token.toProto())
            .build()

        return wrapRequest {
            with(client.authenticated().getInviteTokenDetails(request)) {
                return@wrapRequest when (result) {
                    GetInviteTokenDetailsResponse.Result.RESULT_OK -> tokenDetails.toModel()
                    GetInviteTokenDetailsResponse.Result.RESULT_NOT_FOUND -> throw ClubNotFoundException()
                    GetInviteTokenDetailsResponse.Result.RESULT_TOKEN_NOT_VALID -> throw ClubInvitationInvalidTokenException()
                    GetInviteTokenDetailsResponse.Result.UNRECOGNIZED,
                    null -> throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * Joins through a token rather than a club id. The possible failures are a missing club, an
     * invalid token or a full club, each mapped to its own exception.
     */
    override suspend fun joinClubWithInvitationToken(token: ClubInvitationToken): ApiResult<Unit> {
        val request = JoinClubWithInviteTokenRequest
            .newBuilder()
            .setToken(token.toProto())
            .build()

        return wrapRequest {
            with(client.authenticated().joinClubWithInviteToken(request)) {
                return@wrapRequest when (result) {
                    JoinClubWithInviteTokenResponse.Result.RESULT_OK -> Unit
                    JoinClubWithInviteTokenResponse.Result.RESULT_NOT_FOUND -> throw ClubNotFoundException()
                    JoinClubWithInviteTokenResponse.Result.RESULT_TOKEN_NOT_VALID -> throw ClubInvitationInvalidTokenException()
                    JoinClubWithInviteTokenResponse.Result.RESULT_CLUB_FULL -> throw ClubFullException()
                    JoinClubWithInviteTokenResponse.Result.UNRECOGNIZED,
                    null -> throw UnrecognizedException()
                }
            }
        }
    }

}
