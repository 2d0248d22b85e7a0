/*
 * Implements FriendApi by turning each call into one gRPC request on the friend-service stub and
 * mapping the reply back to app models. Each one-shot method builds a proto request from model ids
 * with toProto, then calls the stub inside wrapRequest. It then switches on the response's result
 * enum and either returns the converted payload or throws. listFriends instead returns a streamed
 * Flow passed through wrapErrors. The only state is the ClientHolder, whose authenticated() stub
 * is fetched at the moment of each call.
 */
package live.bunch.network.friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.app.friend.v1.AcceptFriendRequestRequest
import live.bunch.app.friend.v1.AcceptFriendRequestResponse
import live.bunch.app.friend.v1.AppFriendServiceGrpcKt
import live.bunch.app.friend.v1.DismissFriendRequestRequest
import live.bunch.app.friend.v1.DismissFriendRequestResponse
import live.bunch.app.friend.v1.GetNonFriendDetailsRequest
import live.bunch.app.friend.v1.GetNonFriendDetailsResponse
import live.bunch.app.friend.v1.InviteFriendProspectsRequest
import live.bunch.app.friend.v1.InviteFriendProspectsResponse
import live.bunch.app.friend.v1.ListFriendProspectsRequest
import live.bunch.app.friend.v1.ListFriendProspectsResponse
import live.bunch.app.friend.v1.ListFriendsRequest
import live.bunch.app.friend.v1.ListPendingFriendRequestsRequest
import live.bunch.app.friend.v1.ListPendingFriendRequestsResponse
import live.bunch.app.friend.v1.ListSuggestedFriendsRequest
import live.bunch.app.friend.v1.ListSuggestedFriendsResponse
import live.bunch.app.friend.v1.RejectFriendSuggestionRequest
import live.bunch.app.friend.v1.RejectFriendSuggestionResponse
import live.bunch.app.friend.v1.RemoveFriendRequest
import live.bunch.app.friend.v1.RemoveFriendResponse
import live.bunch.app.friend.v1.SendFriendRequestRequest
import live.bunch.app.friend.v1.SendFriendRequestResponse
import live.bunch.model.AccountId
import live.bunch.model.FriendProspect
import live.bunch.model.FriendProspectId
import live.bunch.model.FriendRequestContext
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.PendingFriendRequests
import live.bunch.model.friend.RelationshipDetails
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.toProto
import live.bunch.network.wrapErrors
import live.bunch.network.wrapRequest

/**
 * The holder is asked for its authenticated stub inside every method rather than once here, so
 * each request uses whatever stub the holder returns when that request is made.
 */
internal class FriendApiImpl(
	private val client: ClientHolder<AppFriendServiceGrpcKt.AppFriendServiceCoroutineStub>,
) : FriendApi {

	override suspend fun sendFriendRequest(
		accountId: AccountId,
		friendRequestContext: FriendRequestContext,
	): ApiResult<Unit> {
		// The caller's FriendRequestContext is sent as the request's friendCreatedVia field, and
		// the target account goes in as the invited account.
		val request = SendFriendRequestRequest.newBuilder()
			.setInvitedAccountId(accountId.toProto())
			.setFriendCreatedVia(friendRequestContext.toProto())
			.build()
		return wrapRequest {
			// This when is the lambda's value, so it must be exhaustive: adding a value to the
			// proto Result enum stops this from compiling until a branch is added for it.
			when (client.authenticated().sendFriendRequest(request).result) {
				SendFriendRequestResponse.Result.RESULT_OK -> Unit
				// RESULT_WAITING_ON_ME is not treated as success; it becomes its own exception
				// type, so callers can tell it apart from an unknown result.
				SendFriendRequestResponse.Result.RESULT_WAITING_ON_ME -> throw WaitingOnMeException()
				// UNRECOGNIZED covers numeric values this client's proto does not know, and null
				// covers the platform-typed getter. Both become UnrecognizedException instead of a
				// silent Unit.
				SendFriendRequestResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
			}
		}
	}

	override suspend fun dismissFriendRequest(
		requestorAccountId: AccountId,
		invitedAccountId: AccountId,
	): ApiResult<Unit> {
		// Both parties are sent explicitly, so either side of a pending request can be named here.
		val request = DismissFriendRequestRequest.newBuilder()
			.setRequestorAccountId(requestorAccountId.toProto())
			.setInvitedAccountId(invitedAccountId.toProto())
			.build()
		return wrapRequest {
			when (client.authenticated().dismissFriendRequest(request).result) {
				DismissFriendRequestResponse.Result.RESULT_OK -> Unit
				DismissFriendRequestResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
			}
		}
	}

	override suspend fun listPendingFriendRequests(): ApiResult<PendingFriendRequests> {
		val request = ListPendingFriendRequestsRequest.newBuilder().build()
		return wrapRequest {
			// let keeps one response object so the result check and both list reads come from the
			// same reply.
			client.authenticated().listPendingFriendRequests(request).let { response ->
				when (response.result) {
					ListPendingFriendRequestsResponse.Result.RESULT_OK -> {
						val waitingOnThem = response.waitingOnThemPendingRequestsList.map {
							it.toModel()
						}
						val waitingOnMe = response.waitingOnMePendingRequestsList.map {
							it.toModel()
						}
						// The arguments are positional, and the waiting-on-me list goes first even
						// though it is built second; swapping them would silently exchange
						// incoming and outgoing requests.
						PendingFriendRequests(waitingOnMe, waitingOnThem)
					}
					ListPendingFriendRequestsResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
				}
			}
		}
	}

	override suspend fun acceptFriendRequest(requestorAccountId: AccountId): ApiResult<Unit> {
		val request = AcceptFriendRequestRequest.newBuilder()
			.setRequestorAccountId(requestorAccountId.toProto())
			.build()
		return wrapRequest {
			when (client.authenticated().acceptFriendRequest(request).result) {
				AcceptFriendRequestResponse.Result.RESULT_OK -> Unit
				AcceptFriendRequestResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
			}
		}
	}

	/**
	 * Not suspend: the Flow is cold, and the RPC stream only starts when a collector subscribes.
	 */
	override fun listFriends(): Flow<List<FriendDetails>> {
		val request = ListFriendsRequest.newBuilder().build()
		// Each streamed chunk carries a batch of friends
		return client.authenticated().listFriends(request)
			.map { listChunk -> listChunk.friendDetailsList.map { it.toModel() } }
			.wrapErrors()
	}

	override suspend fun removeFriend(friendAccountId: AccountId): ApiResult<Unit> {
		val request = RemoveFriendRequest.newBuilder()
			.setFriendAccountId(friendAccountId.toProto())
			.build()
		return wrapRequest {
			when (client.authenticated().removeFriend(request).result) {
				RemoveFriendResponse.Result.RESULT_OK -> Unit
				RemoveFriendResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
			}
		}
	}

	override suspend fun rejectFriendSuggestion(
		suggestedAccountId: AccountId,
	): ApiResult<Unit> {
		val request = RejectFriendSuggestionRequest.newBuilder()
			.setSuggestedAccountId(suggestedAccountId.toProto())
			.build()
		return wrapRequest {
			when (client.authenticated().rejectFriendSuggestion(request).result) {
				RejectFriendSuggestionResponse.Result.RESULT_OK -> Unit
				RejectFriendSuggestionResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
			}
		}
	}

	override suspend fun listSuggestedFriends(limit: Int): ApiResult<List<RelationshipDetails>> {
		// limit is forwarded unchanged, with no range check on this side.
		val request = ListSuggestedFriendsRequest.newBuilder()
			.setLimit(limit)
			.build()
		return wrapRequest {
			client.authenticated().listSuggestedFriends(request).let { data ->
				when (data.result) {
					ListSuggestedFriendsResponse.Result.RESULT_OK -> data.friendSuggestionsList.map { it.toModel() }
					ListSuggestedFriendsResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
				}
			}
		}
	}

	override suspend fun getNonFriendDetails(
		accountIds: List<AccountId>,
	): ApiResult<List<RelationshipDetails>> {
		// Ids are sent in the caller's order without deduplication, and an empty list still makes
		// a request carrying no ids.
		val request = GetNonFriendDetailsRequest.newBuilder()
			.addAllAccountIds(accountIds.map { it.toProto() })
			.build()
		return wrapRequest {
			client.authenticated().getNonFriendDetails(request).let { data ->
				when (data.result) {
					GetNonFriendDetailsResponse.Result.RESULT_OK -> data.detailsList.map { it.toModel() }
					GetNonFriendDetailsResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
				}
			}
		}
	}

	override suspend fun listFriendProspects(): ApiResult<List<FriendProspect>> {
		val request = ListFriendProspectsRequest.newBuilder().build()
		return wrapRequest {
			client.authenticated().listFriendProspects(request).let { data ->
				when (data.result) {
					ListFriendProspectsResponse.Result.RESULT_OK -> data.prospectsList.map { it.toModel() }
					ListFriendProspectsResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
				}
			}
		}
	}

	override suspend fun inviteFriendProspects(
		friendProspectIds: List<FriendProspectId>,
	): ApiResult<Unit> {
		// All selected prospects go in one request, so the single result covers the whole batch
		// rather than each prospect.
		val request = InviteFriendProspectsRequest.newBuilder()
			.addAllProspectIds(friendProspectIds.map { it.toProto() })
			.build()
		return wrapRequest {
			when (client.authenticated().inviteFriendProspects(request).result) {
				InviteFriendProspectsResponse.Result.RESULT_OK -> Unit
				InviteFriendProspectsResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
			}
		}
	}
}
