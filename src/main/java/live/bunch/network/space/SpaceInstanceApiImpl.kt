/*
 * Adapts the space-instance gRPC service to the app's model layer. Each override builds a protobuf
 * request, either empty or filled from model values with toProto. Inside wrapRequest it then asks
 * the ClientHolder for an authenticated coroutine stub, calls one RPC and maps the reply's result
 * enum with an exhaustive when. A success result becomes a model response built from the reply's
 * toModel conversions. Each known failure code becomes its own exception, and UNRECOGNIZED or null
 * becomes UnrecognizedException. The class keeps no state besides the client holder, and nothing
 * in it ties one call to another.
 */
package live.bunch.network.space

import live.bunch.app.space.v1.AppSpaceInstanceServiceGrpcKt.AppSpaceInstanceServiceCoroutineStub
import live.bunch.app.space.v1.EndHomePartyRequest
import live.bunch.app.space.v1.EndHomePartyResponse
import live.bunch.app.space.v1.GetSpaceInstanceDetailsRequest
import live.bunch.app.space.v1.GetSpaceInstanceDetailsResponse.Result as GetSpaceInstanceDetailsResult
import live.bunch.app.space.v1.InviteToSpaceInstanceRequest
import live.bunch.app.space.v1.InviteToSpaceInstanceResponse
import live.bunch.app.space.v1.JoinSpaceInstanceByClubIdRequest
import live.bunch.app.space.v1.JoinSpaceInstanceByClubIdResponse.Result as JoinByClubIdResult
import live.bunch.app.space.v1.JoinSpaceInstanceByCodeRequest
import live.bunch.app.space.v1.JoinSpaceInstanceByCodeResponse.Result as JoinByCodeResult
import live.bunch.app.space.v1.JoinSpaceInstanceByInstanceIdRequest
import live.bunch.app.space.v1.JoinSpaceInstanceByInstanceIdResponse.Result as JoinByInstanceIdResult
import live.bunch.app.space.v1.JoinSpaceInstanceByPartyIdRequest
import live.bunch.app.space.v1.JoinSpaceInstanceByPartyIdResponse.Result as JoinByPartyIdResult
import live.bunch.app.space.v1.JoinSpaceInstanceBySpaceIdRequest
import live.bunch.app.space.v1.JoinSpaceInstanceBySpaceIdResponse.Result as JoinBySpaceIdResult
import live.bunch.app.space.v1.KickAllFromHomeSpaceRequest
import live.bunch.app.space.v1.KickAllFromHomeSpaceResponse
import live.bunch.app.space.v1.KickIndividualFromHomeSpaceRequest
import live.bunch.app.space.v1.KickIndividualFromHomeSpaceResponse
import live.bunch.app.space.v1.LeaveSpaceInstanceRequest
import live.bunch.app.space.v1.LeaveSpaceInstanceResponse
import live.bunch.app.space.v1.RefreshRTCTokenResponse
import live.bunch.app.space.v1.RestoreSpaceInstanceRequest
import live.bunch.app.space.v1.RestoreSpaceInstanceResponse.Result as RestoreSpaceInstanceResult
import live.bunch.app.space.v1.StartBreakOutPartyRequest
import live.bunch.app.space.v1.StartBreakOutPartyResponse
import live.bunch.app.space.v1.StartHomeSpaceInstanceRequest
import live.bunch.app.space.v1.StartHomeSpaceInstanceResponse.Result as StartHomeSpaceInstanceResult
import live.bunch.app.space.v1.refreshRTCTokenRequest
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.ShareCode
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.BatchJoinDetails
import live.bunch.model.space.SpaceId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.toProto
import live.bunch.network.wrapRequest

/**
 * Holds only the client holder. A stub is fetched from it on every call rather than stored, so
 * each request uses whatever authenticated stub the holder returns at that moment.
 */
internal class SpaceInstanceApiImpl(private val client: ClientHolder<AppSpaceInstanceServiceCoroutineStub>) :
    SpaceInstanceApi {

    /**
     * Returns the main RTC token and, when the reply has one, the party RTC token.
     */
    override suspend fun refreshRtcToken(): ApiResult<RefreshRtcTokenResponse> {
        // Built with the Kotlin DSL builder instead of newBuilder; the empty block leaves every
        // field at its default.
        val request = refreshRTCTokenRequest {}
        return wrapRequest {
            // The stub is fetched inside the wrapRequest block, so a failure to obtain it happens
            // inside the block just like a failed RPC. The request above is built before the block
            // runs.
            val stub = client.authenticated()
            val response = stub.refreshRTCToken(request)
            // The when is the block's value: the success branch yields the model and every other
            // branch throws.
            when (response.result) {
                // RESULT_UNSPECIFIED is the only defined result and carries the tokens
                RefreshRTCTokenResponse.Result.RESULT_UNSPECIFIED -> RefreshRtcTokenResponse(
                    response.rtcAuthToken.toModel(),
                    response.rtcPartyAuthToken.takeIf { response.hasRtcPartyAuthToken() }?.toModel()
                )
                // Null is grouped with UNRECOGNIZED, so a missing value and an unknown value end
                // the same way.
                RefreshRTCTokenResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Returns space details, instance details, an RTC token and the optional present breakout
     * party.
     */
    override suspend fun startHomeSpaceInstance(): ApiResult<StartHomeSpaceInstanceResponse> {
        val request = StartHomeSpaceInstanceRequest.newBuilder().build()
        return wrapRequest<StartHomeSpaceInstanceResponse> {
            val stub = client.authenticated()
            val response = stub.startHomeSpaceInstance(request)
            when (response.result) {
                // As with the other start and join calls, presentBreakoutParty is mapped only
                // when the reply has it, so an absent party becomes null.
                StartHomeSpaceInstanceResult.RESULT_OK -> StartHomeSpaceInstanceResponse(
                    response.spaceDetails.toModel(),
                    response.spaceInstanceDetails.toModel(),
                    response.rtcSpaceInstanceAuthToken.toModel(),
                    response.presentBreakoutParty.takeIf { response.hasPresentBreakoutParty() }?.toModel()
                )
                // Maps to its own exception, separate from the UnrecognizedException used for
                // unknown codes.
                StartHomeSpaceInstanceResult.RESULT_CLIENT_UPGRADE_REQUIRED -> throw ClientUpgradeRequiredException()
                StartHomeSpaceInstanceResult.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Reads one instance by id. Only space and instance details come back, with no RTC token or
     * party data.
     */
    override suspend fun getSpaceInstanceDetails(instanceId: SpaceInstanceId): ApiResult<GetSpaceInstanceDetailsResponse> {
        val request = GetSpaceInstanceDetailsRequest.newBuilder()
            .setSpaceInstanceId(instanceId.toProto())
            .build()
        return wrapRequest<GetSpaceInstanceDetailsResponse> {
            val stub = client.authenticated()
            val response = stub.getSpaceInstanceDetails(request)
            when (response.result) {
                GetSpaceInstanceDetailsResult.RESULT_OK -> GetSpaceInstanceDetailsResponse(
                    response.spaceDetails.toModel(),
                    response.spaceInstanceDetails.toModel()
                )
                // The not-found exception carries the id that was asked for. restoreSpaceInstance
                // sends no id and so throws it without one.
                GetSpaceInstanceDetailsResult.RESULT_NOT_FOUND -> throw SpaceInstanceNotFoundException(instanceId)
                GetSpaceInstanceDetailsResult.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Restores from an empty request and maps the most fields of any reply here. Besides details,
     * RTC token and breakout party, it includes user media settings and the set of party details.
     */
    override suspend fun restoreSpaceInstance(): ApiResult<RestoreSpaceInstanceResponse> {
        val request = RestoreSpaceInstanceRequest.newBuilder().build()
        return wrapRequest<RestoreSpaceInstanceResponse> {
            val stub = client.authenticated()
            val response = stub.restoreSpaceInstance(request)
            when (response.result) {
                RestoreSpaceInstanceResult.RESULT_OK -> RestoreSpaceInstanceResponse(
                    response.spaceDetails.toModel(),
                    response.spaceInstanceDetails.toModel(),
                    response.rtcSpaceInstanceAuthToken.toModel(),
                    if (response.hasPresentBreakoutParty()) response.presentBreakoutParty.toModel() else null,
                    response.userMediaSettings.toModel(),
                    response.partyDetailsList.map { it.toModel() }.toSet()
                )
                RestoreSpaceInstanceResult.RESULT_CLIENT_UPGRADE_REQUIRED -> throw ClientUpgradeRequiredException()
                // No key is passed, since this request carries none.
                RestoreSpaceInstanceResult.RESULT_NOT_FOUND -> throw SpaceInstanceNotFoundException()
                RestoreSpaceInstanceResult.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Leaves the given instance. RESULT_OK is the only success case and no other result code is
     * mapped.
     */
    override suspend fun leaveSpaceInstance(instanceId: SpaceInstanceId): ApiResult<Unit> {
        val request = LeaveSpaceInstanceRequest.newBuilder()
            .setSpaceInstanceId(instanceId.toProto())
            .build()
        return wrapRequest {
            val stub = client.authenticated()
            val response =
                stub.leaveSpaceInstance(request)
            when (response.result) {
                // The reply carries no data to map, so success is just Unit.
                LeaveSpaceInstanceResponse.Result.RESULT_OK -> Unit
                LeaveSpaceInstanceResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Joins by instance id. All joinSpaceInstance overloads share this success mapping, except
     * that the club overload omits the present breakout party. They differ in request key and in
     * which failure codes they map.
     */
    override suspend fun joinSpaceInstance(instanceId: SpaceInstanceId): ApiResult<JoinSpaceInstanceByInstanceIdResponse> {
        val request = JoinSpaceInstanceByInstanceIdRequest.newBuilder()
            .setSpaceInstanceId(instanceId.toProto())
            .build()
        return wrapRequest<JoinSpaceInstanceByInstanceIdResponse> {
            val stub = client.authenticated()
            val response =
                stub.joinSpaceInstanceByInstanceId(request)
            when (response.result) {
                JoinByInstanceIdResult.RESULT_OK -> JoinSpaceInstanceByInstanceIdResponse(
                    response.spaceDetails.toModel(),
                    response.spaceInstanceDetails.toModel(),
                    response.rtcSpaceInstanceAuthToken.toModel(),
                    response.presentBreakoutParty.takeIf { response.hasPresentBreakoutParty() }?.toModel(),
                    response.partyDetailsList.map { it.toModel() }.toSet()
                )
                // The locked and not-found exceptions carry the instance id used for the lookup,
                // so the caller gets it back in the exception.
                JoinByInstanceIdResult.RESULT_LOCKED -> throw BreakoutPartyLockedException(instanceId)
                JoinByInstanceIdResult.RESULT_NOT_FOUND -> throw SpaceInstanceNotFoundException(instanceId)
                JoinByInstanceIdResult.RESULT_SPACE_INSTANCE_FULL -> throw SpaceInstanceFullException()
                // Lower and higher simulation versions map to separate exceptions, so the
                // direction of the mismatch is kept.
                JoinByInstanceIdResult.RESULT_SIMULATION_VERSION_IS_LOWER -> throw SimulationVersionIsLowerException()
                JoinByInstanceIdResult.RESULT_SIMULATION_VERSION_IS_HIGHER -> throw SimulationVersionIsHigherException()
                JoinByInstanceIdResult.RESULT_CLIENT_UPGRADE_REQUIRED -> throw ClientUpgradeRequiredException()
                JoinByInstanceIdResult.RESULT_CLUB_MEMBERSHIP_REQUIRED -> throw ClubMembershipRequiredException()
                JoinByInstanceIdResult.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Joins by share code. Compared with the instance-id join, it adds breakout-party-full and
     * space-or-party-ended results.
     */
    override suspend fun joinSpaceInstance(shareCode: ShareCode): ApiResult<JoinSpaceInstanceByCodeResponse> {
        val request = JoinSpaceInstanceByCodeRequest.newBuilder()
            .setCode(shareCode.toProto())
            .build()
        return wrapRequest<JoinSpaceInstanceByCodeResponse> {
            val stub = client.authenticated()
            val response = stub.joinSpaceInstanceByCode(request)
            when (response.result) {
                JoinByCodeResult.RESULT_OK -> JoinSpaceInstanceByCodeResponse(
                    response.spaceDetails.toModel(),
                    response.spaceInstanceDetails.toModel(),
                    response.rtcSpaceInstanceAuthToken.toModel(),
                    response.presentBreakoutParty.takeIf { response.hasPresentBreakoutParty() }?.toModel(),
                    response.partyDetailsList.map { it.toModel() }.toSet()
                )
                JoinByCodeResult.RESULT_BREAKOUT_PARTY_FULL -> throw BreakoutPartyFullException()
                // The share code goes into the locked exception, while not-found just below
                // carries no key.
                JoinByCodeResult.RESULT_LOCKED -> throw BreakoutPartyLockedException(shareCode)
                JoinByCodeResult.RESULT_NOT_FOUND -> throw SpaceInstanceNotFoundException()
                JoinByCodeResult.RESULT_SPACE_INSTANCE_FULL -> throw SpaceInstanceFullException()
                JoinByCodeResult.RESULT_SPACE_OR_PARTY_ENDED -> throw SpaceOrPartyEndedException()
                JoinByCodeResult.RESULT_SIMULATION_VERSION_IS_LOWER -> throw SimulationVersionIsLowerException()
                JoinByCodeResult.RESULT_SIMULATION_VERSION_IS_HIGHER -> throw SimulationVersionIsHigherException()
                JoinByCodeResult.RESULT_CLIENT_UPGRADE_REQUIRED -> throw ClientUpgradeRequiredException()
                JoinByCodeResult.RESULT_CLUB_MEMBERSHIP_REQUIRED -> throw ClubMembershipRequiredException()
                JoinByCodeResult.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Joins by space id, with batch join details as an optional extra.
     */
    override suspend fun joinSpaceInstance(
        spaceId: SpaceId,
        batchJoinDetails: BatchJoinDetails?
    ): ApiResult<JoinSpaceInstanceBySpaceIdResponse> {
        val builder = JoinSpaceInstanceBySpaceIdRequest.newBuilder()
            .setSpaceId(spaceId.toProto())
        // Generated protobuf setters reject null, so the details are set only when present. A null
        // argument leaves the field unset in the request.
        if (batchJoinDetails != null) {
            builder.setBatchJoinDetails(batchJoinDetails.toProto())
        }
        val request = builder.build()
        return wrapRequest<JoinSpaceInstanceBySpaceIdResponse> {
            val stub = client.authenticated()
            val response =
                stub.joinSpaceInstanceBySpaceId(request)
            when (response.result) {
                JoinBySpaceIdResult.RESULT_OK -> JoinSpaceInstanceBySpaceIdResponse(
                    response.spaceDetails.toModel(),
                    response.spaceInstanceDetails.toModel(),
                    response.rtcSpaceInstanceAuthToken.toModel(),
                    response.presentBreakoutParty.takeIf { response.hasPresentBreakoutParty() }?.toModel(),
                    response.partyDetailsList.map { it.toModel() }.toSet()
                )
                // This overload maps fewer failures: there are no locked, breakout-full or
                // simulation-version results, and not-found carries no id.
                JoinBySpaceIdResult.RESULT_NOT_FOUND -> throw SpaceInstanceNotFoundException()
                JoinBySpaceIdResult.RESULT_SPACE_INSTANCE_FULL -> throw SpaceInstanceFullException()
                JoinBySpaceIdResult.RESULT_CLIENT_UPGRADE_REQUIRED -> throw ClientUpgradeRequiredException()
                JoinBySpaceIdResult.RESULT_CLUB_MEMBERSHIP_REQUIRED -> throw ClubMembershipRequiredException()
                JoinBySpaceIdResult.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Joins by party id. It maps the same failure set as the share-code join, minus
     * space-or-party-ended.
     */
    override suspend fun joinSpaceInstance(partyId: PartyId): ApiResult<JoinSpaceInstanceByPartyIdResponse> {
        val request = JoinSpaceInstanceByPartyIdRequest.newBuilder()
            .setPartyId(partyId.toProto())
            .build()
        return wrapRequest<JoinSpaceInstanceByPartyIdResponse> {
            val stub = client.authenticated()
            val response =
                stub.joinSpaceInstanceByPartyId(request)
            when (response.result) {
                JoinByPartyIdResult.RESULT_OK -> JoinSpaceInstanceByPartyIdResponse(
                    response.spaceDetails.toModel(),
                    response.spaceInstanceDetails.toModel(),
                    response.rtcSpaceInstanceAuthToken.toModel(),
                    response.presentBreakoutParty.takeIf { response.hasPresentBreakoutParty() }?.toModel(),
                    response.partyDetailsList.map { it.toModel() }.toSet()
                )
                JoinByPartyIdResult.RESULT_BREAKOUT_PARTY_FULL -> throw BreakoutPartyFullException()
                JoinByPartyIdResult.RESULT_LOCKED -> throw BreakoutPartyLockedException(partyId)
                // The party id is passed by name, so it fills the exception's partyId parameter
                // instead of its first positional one.
                JoinByPartyIdResult.RESULT_NOT_FOUND -> throw SpaceInstanceNotFoundException(partyId = partyId)
                JoinByPartyIdResult.RESULT_SPACE_INSTANCE_FULL -> throw SpaceInstanceFullException()
                JoinByPartyIdResult.RESULT_SIMULATION_VERSION_IS_LOWER -> throw SimulationVersionIsLowerException()
                JoinByPartyIdResult.RESULT_SIMULATION_VERSION_IS_HIGHER -> throw SimulationVersionIsHigherException()
                JoinByPartyIdResult.RESULT_CLIENT_UPGRADE_REQUIRED -> throw ClientUpgradeRequiredException()
                JoinByPartyIdResult.RESULT_CLUB_MEMBERSHIP_REQUIRED -> throw ClubMembershipRequiredException()
                JoinByPartyIdResult.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Joins a club's space. The reply is mapped without a present breakout party, leaving four
     * values.
     */
    override suspend fun joinSpaceInstance(clubId: ClubId): ApiResult<JoinSpaceInstanceByClubIdResponse> {
        val request = JoinSpaceInstanceByClubIdRequest.newBuilder()
            .setClubId(clubId.toProto())
            .build()
        return wrapRequest<JoinSpaceInstanceByClubIdResponse> {
            val stub = client.authenticated()
            val response = stub.joinSpaceInstanceByClubId(request)
            when (response.result) {
                JoinByClubIdResult.RESULT_OK -> JoinSpaceInstanceByClubIdResponse(
                    response.spaceDetails.toModel(),
                    response.spaceInstanceDetails.toModel(),
                    response.rtcSpaceInstanceAuthToken.toModel(),
                    response.partyDetailsList.map { it.toModel() }.toSet()
                )
                // clubId is passed by name into the not-found exception, as partyId is in the
                // party overload.
                JoinByClubIdResult.RESULT_NOT_FOUND -> throw SpaceInstanceNotFoundException(clubId = clubId)
                // A full club space raises ClubSpaceFullException, not the
                // SpaceInstanceFullException used by the other joins.
                JoinByClubIdResult.RESULT_SPACE_INSTANCE_FULL -> throw ClubSpaceFullException()
                JoinByClubIdResult.RESULT_CLUB_MEMBERSHIP_REQUIRED -> throw ClubMembershipRequiredException()
                JoinByClubIdResult.RESULT_CLIENT_UPGRADE_REQUIRED -> throw ClientUpgradeRequiredException()
                JoinByClubIdResult.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Invites a friend by account id. OK is the only mapped success, and any other known code
     * would not compile into this when.
     */
    override suspend fun inviteToSpaceInstance(friendAccountId: AccountId): ApiResult<Unit> {
        val request = InviteToSpaceInstanceRequest.newBuilder()
            .setFriendAccountId(friendAccountId.toProto())
            .build()
        return wrapRequest {
            val stub = client.authenticated()
            val response =
                stub.inviteToSpaceInstance(request)
            when (response.result) {
                InviteToSpaceInstanceResponse.Result.RESULT_OK -> Unit
                InviteToSpaceInstanceResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Removes one account from the home space; the account id goes into the kickedId field.
     */
    override suspend fun kickFromHome(accountId: AccountId): ApiResult<Unit> {
        val request = KickIndividualFromHomeSpaceRequest.newBuilder()
            .setKickedId(accountId.toProto())
            .build()
        return wrapRequest {
            val stub = client.authenticated()
            val response =
                stub.kickIndividualFromHomeSpace(request)
            when (response.result) {
                KickIndividualFromHomeSpaceResponse.Result.RESULT_OK -> Unit
                // NOT_FOUND here becomes UserNotInSpaceInstanceException rather than the instance
                // not-found exception the join calls use.
                KickIndividualFromHomeSpaceResponse.Result.RESULT_NOT_FOUND -> throw UserNotInSpaceInstanceException()
                KickIndividualFromHomeSpaceResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Kicks everyone from the home space with an empty request. Its NOT_FOUND maps to the same
     * exception as the single kick.
     */
    override suspend fun kickAllFromHome(): ApiResult<Unit> {
        val request = KickAllFromHomeSpaceRequest.newBuilder().build()
        return wrapRequest {
            val stub = client.authenticated()
            val response =
                stub.kickAllFromHomeSpace(request)
            when (response.result) {
                KickAllFromHomeSpaceResponse.Result.RESULT_OK -> Unit
                KickAllFromHomeSpaceResponse.Result.RESULT_NOT_FOUND -> throw UserNotInSpaceInstanceException()
                KickAllFromHomeSpaceResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Returns the same four values as startHomeSpaceInstance, but maps no failure code besides
     * unknown ones.
     */
    override suspend fun startBreakoutParty(): ApiResult<StartBreakoutPartyResponse> {
        val request = StartBreakOutPartyRequest.newBuilder().build()
        return wrapRequest<StartBreakoutPartyResponse> {
            val stub = client.authenticated()
            val response =
                stub.startBreakOutParty(request)
            when (response.result) {
                StartBreakOutPartyResponse.Result.RESULT_OK -> StartBreakoutPartyResponse(
                    response.spaceDetails.toModel(),
                    response.spaceInstanceDetails.toModel(),
                    response.rtcSpaceInstanceAuthToken.toModel(),
                    response.presentBreakoutParty.takeIf { response.hasPresentBreakoutParty() }?.toModel(),
                )
                StartBreakOutPartyResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    /**
     * Ends the home party with an empty request and returns Unit on OK.
     */
    override suspend fun endHomeParty(): ApiResult<Unit> {
        val request = EndHomePartyRequest.newBuilder().build()
        return wrapRequest {
            val stub = client.authenticated()
            val response =
                stub.endHomeParty(request)
            when (response.result) {
                EndHomePartyResponse.Result.RESULT_OK -> Unit
                EndHomePartyResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }
}
