/*
 * Translates the app's party operations into calls on the authenticated party gRPC stub and maps
 * each reply's result enum back to a value or a typed exception. Each method first builds its
 * protobuf request from model types with toProto, then runs the remote call and result mapping
 * inside a wrapRequest block. Success cases return Unit, a link string or a model response built
 * with toModel. Every other listed result code becomes a specific exception, and UNRECOGNIZED or a
 * null result becomes UnrecognizedException.
 */
package live.bunch.network.party

import live.bunch.app.party.v1.AcceptKnockRequest
import live.bunch.app.party.v1.AcceptKnockResponse
import live.bunch.app.party.v1.AppPartyServiceGrpcKt.AppPartyServiceCoroutineStub
import live.bunch.app.party.v1.GenerateAuthenticatedGameSessionLinkRequest
import live.bunch.app.party.v1.GenerateAuthenticatedGameSessionLinkResponse
import live.bunch.app.party.v1.GenerateGameLinkRequest
import live.bunch.app.party.v1.GenerateGameLinkResponse
import live.bunch.app.party.v1.GetPartyDetailsRequest
import live.bunch.app.party.v1.InviteToPartyRequest
import live.bunch.app.party.v1.InviteToPartyResponse
import live.bunch.app.party.v1.KnockPartyByCodeRequest
import live.bunch.app.party.v1.KnockPartyByCodeResponse
import live.bunch.app.party.v1.KnockPartyRequest
import live.bunch.app.party.v1.KnockPartyResponse
import live.bunch.app.party.v1.LeavePartyRequest
import live.bunch.app.party.v1.LeavePartyResponse
import live.bunch.app.party.v1.ListPartyInvitationsRequest
import live.bunch.app.party.v1.UpdateMyPartyResponse
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.PartyId
import live.bunch.model.ShareCode
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.toProto
import live.bunch.network.wrapRequest
import live.bunch.app.party.v1.GetPartyDetailsResponse as ProtoGetPartyDetailsResponse
import live.bunch.app.party.v1.ListPartyInvitationsResponse as ProtoListPartyInvitationsResponse

/**
 * Holds no state besides the client holder, and each method asks it for an authenticated stub at
 * call time, so calls can run concurrently without coordination here.
 */
public class PartyApiImpl(
    private val client: ClientHolder<AppPartyServiceCoroutineStub>,
) : PartyApi {
    override suspend fun getPartyDetails(partyIds: List<PartyId>): ApiResult<GetPartyDetailsResponse> {
        // The request is built before wrapRequest, so only the remote call and the mapping of its
        // reply run inside the wrapped block.
        val request =
            GetPartyDetailsRequest
                .newBuilder()
                .addAllPartyIds(partyIds.map { it.toProto() })
                .build()

        // Each when below is the block's value and has no else branch, so a new constant added to
        // a proto result enum stops compilation until it is mapped.
        return wrapRequest {
            val response = client.authenticated().getPartyDetails(request)
            when (response.result) {
                // On success the reply carries both the details found and the requested ids the
                // service did not find; for example, asking for three ids may yield two details
                // and one not-found id.
                ProtoGetPartyDetailsResponse.Result.RESULT_OK ->
                    GetPartyDetailsResponse(
                        partyDetails = response.partyDetailsList.map { it.toModel() },
                        notFoundPartyIds = response.notFoundPartyIdsList.map { it.toModel() },
                    )

                // A null result is grouped with UNRECOGNIZED so that a missing result raises the
                // same exception as an unknown one.
                ProtoGetPartyDetailsResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    override suspend fun leaveParty(
        partyId: PartyId,
        explicitLeave: Boolean,
    ): ApiResult<Unit> {
        // explicitLeave is passed through unchanged; this method attaches no meaning to it.
        val request =
            LeavePartyRequest
                .newBuilder()
                .setPartyId(partyId.toProto())
                .setExplicitLeave(explicitLeave)
                .build()

        return wrapRequest {
            val response = client.authenticated().leaveParty(request)
            when (response.result) {
                LeavePartyResponse.Result.RESULT_OK -> Unit
                LeavePartyResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    override suspend fun generateGameLink(): ApiResult<String> {
        // The request has no fields, so the service works out which game the link is for;
        // RESULT_NOT_FOUND becomes GameNotFoundException.
        val request = GenerateGameLinkRequest.newBuilder().build()

        return wrapRequest {
            val response = client.authenticated().generateGameLink(request)
            when (response.result) {
                // The service reports success as RESULT_UNSPECIFIED.
                GenerateGameLinkResponse.Result.RESULT_UNSPECIFIED -> response.gameLink
                GenerateGameLinkResponse.Result.RESULT_NOT_FOUND -> throw GameNotFoundException()
                GenerateGameLinkResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    override suspend fun generateAuthenticatedGameSessionLink(
        gameSessionId: GameSessionId,
        gameKey: GameKey,
    ): ApiResult<String> {
        // Needs both the session id and the game key; neither is checked here before sending.
        val request =
            GenerateAuthenticatedGameSessionLinkRequest
                .newBuilder()
                .setGameSessionId(gameSessionId.toProto())
                .setGameKey(gameKey.toProto())
                .build()

        return wrapRequest {
            val response = client.authenticated().generateAuthenticatedGameSessionLink(request)
            when (response.result) {
                // RESULT_UNSPECIFIED is the only case that returns the link string; every other
                // result throws.
                GenerateAuthenticatedGameSessionLinkResponse.Result.RESULT_UNSPECIFIED -> {
                    response.gameLink
                }

                GenerateAuthenticatedGameSessionLinkResponse.Result.RESULT_GAME_NOT_FOUND -> {
                    throw GameNotFoundException()
                }

                GenerateAuthenticatedGameSessionLinkResponse.Result.UNRECOGNIZED, null -> {
                    throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * The caller supplies a model request, converted to protobuf inside the wrapped block rather
     * than beforehand as in the other methods.
     */
    override suspend fun updateMyParty(request: UpdateMyPartyRequest): ApiResult<Unit> {
        return wrapRequest {
            val response = client.authenticated().updateMyParty(request.toProto())
            // Success is RESULT_UNSPECIFIED, and each failure code maps to its own exception, so
            // callers can tell a missing game, a missing party, an invalid game and an invalid
            // activity apart.
            when (response.result) {
                UpdateMyPartyResponse.Result.RESULT_UNSPECIFIED -> Unit
                UpdateMyPartyResponse.Result.RESULT_GAME_NOT_FOUND -> throw GameNotFoundException()
                UpdateMyPartyResponse.Result.RESULT_PARTY_NOT_FOUND -> throw PartyNotFoundException()
                UpdateMyPartyResponse.Result.RESULT_INVALID_SELECTED_GAME -> throw InvalidSelectedGameException()
                UpdateMyPartyResponse.Result.RESULT_INVALID_ACTIVITY_SELECTION -> {
                    throw InvalidSelectedActivityException()
                }

                UpdateMyPartyResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    override suspend fun knockParty(partyId: PartyId): ApiResult<Unit> {
        // Knocking addresses the party by id; RESULT_PARTY_NOT_LOCKED becomes
        // PartyNotLockedException.
        val request =
            KnockPartyRequest
                .newBuilder()
                .setPartyId(partyId.toProto())
                .build()

        return wrapRequest {
            val response = client.authenticated().knockParty(request)
            when (response.result) {
                KnockPartyResponse.Result.RESULT_OK -> Unit
                KnockPartyResponse.Result.RESULT_PARTY_NOT_FOUND -> throw PartyNotFoundException()
                KnockPartyResponse.Result.RESULT_PARTY_NOT_LOCKED -> throw PartyNotLockedException()
                KnockPartyResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Overload of knockParty that addresses the party by share code and calls knockPartyByCode
     * instead of knockParty on the stub.
     */
    override suspend fun knockParty(partyCode: ShareCode.PartyCode): ApiResult<Unit> {
        val request =
            KnockPartyByCodeRequest
                .newBuilder()
                .setPartyCode(partyCode.toProto())
                .build()

        return wrapRequest {
            val response = client.authenticated().knockPartyByCode(request)
            when (response.result) {
                KnockPartyByCodeResponse.Result.RESULT_OK -> Unit
                // Unlike the id overload, a missing party here throws PartyCodeNotFoundException
                // carrying the code the caller used.
                KnockPartyByCodeResponse.Result.RESULT_PARTY_NOT_FOUND -> throw PartyCodeNotFoundException(partyCode)
                KnockPartyByCodeResponse.Result.RESULT_PARTY_NOT_LOCKED -> throw PartyNotLockedException()
                KnockPartyByCodeResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    override suspend fun acceptKnock(knockingAccountId: AccountId): ApiResult<Unit> {
        // The model's knockingAccountId is sent in the proto's knock account id field.
        val request =
            AcceptKnockRequest
                .newBuilder()
                .setKnockAccountId(knockingAccountId.toProto())
                .build()

        return wrapRequest {
            val response = client.authenticated().acceptKnock(request)
            when (response.result) {
                AcceptKnockResponse.Result.RESULT_OK -> Unit
                // Two failure codes: NotInPartyException for RESULT_NOT_IN_PARTY and
                // KnockNotFoundException for RESULT_KNOCK_NOT_FOUND.
                AcceptKnockResponse.Result.RESULT_NOT_IN_PARTY -> throw NotInPartyException()
                AcceptKnockResponse.Result.RESULT_KNOCK_NOT_FOUND -> throw KnockNotFoundException()
                AcceptKnockResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    override suspend fun inviteToParty(friendAccountId: AccountId): ApiResult<Unit> {
        val request =
            InviteToPartyRequest
                .newBuilder()
                .setFriendAccountId(friendAccountId.toProto())
                .build()

        return wrapRequest {
            val response = client.authenticated().inviteToParty(request)
            // RESULT_OK is the only success code, so any other recognised outcome would need a new
            // branch before this compiles.
            when (response.result) {
                InviteToPartyResponse.Result.RESULT_OK -> Unit
                InviteToPartyResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    override suspend fun listPartyInvitations(): ApiResult<ListPartyInvitationsResponse> {
        // The request has no fields, so the service decides whose invitations to return.
        val request = ListPartyInvitationsRequest.newBuilder().build()

        return wrapRequest {
            val response = client.authenticated().listPartyInvitations(request)
            when (response.result) {
                // Each proto invitation is converted with toModel in the reply's order; an empty
                // list from the service yields an empty invitations list, not an error.
                ProtoListPartyInvitationsResponse.Result.RESULT_OK ->
                    ListPartyInvitationsResponse(
                        invitations = response.invitationsList.map { it.toModel() },
                    )

                ProtoListPartyInvitationsResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }
}
