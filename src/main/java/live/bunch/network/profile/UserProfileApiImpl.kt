/*
 * Adapts the profile service's gRPC coroutine stub to the UserProfileApi interface, converting
 * between model types and protos. Each method builds its request before entering wrapRequest, then
 * inside that block calls the stub from client.authenticated() and switches on the response's
 * result code. RESULT_OK maps the payload back to model types. Every other code throws an
 * exception inside the wrapRequest block, including UNRECOGNIZED, a null result and
 * profile-specific failures. The only state is the injected client holder, so calls need no
 * particular order.
 */
package live.bunch.network.profile

import live.bunch.app.profile.v1.AppUserProfileServiceGrpcKt.AppUserProfileServiceCoroutineStub
import live.bunch.app.profile.v1.GetRecentlyLaunchedGamesRequest
import live.bunch.app.profile.v1.GetRecentlyLaunchedGamesResponse
import live.bunch.app.profile.v1.GetUserProfilesRequest
import live.bunch.app.profile.v1.GetUserProfilesResponse
import live.bunch.app.profile.v1.UpdateUserProfileRequest
import live.bunch.app.profile.v1.UpdateUserProfileResponse
import live.bunch.model.AccountId
import live.bunch.model.v1.DisplayName
import live.bunch.model.v1.ModeratedField
import live.bunch.model.v1.Username
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.toProto
import live.bunch.network.wrapRequest

internal class UserProfileApiImpl(private val client: ClientHolder<AppUserProfileServiceCoroutineStub>) : UserProfileApi {
    override suspend fun getUserProfiles(ids: List<AccountId>): ApiResult<UserProfilesResponse> {
        // Each AccountId is converted with toProto; an empty list still builds and sends a request
        // with no ids.
        val request = GetUserProfilesRequest.newBuilder().addAllAccountIds(ids.map { it.toProto() }).build()

        return wrapRequest {
            val response = client.authenticated().getUserProfiles(request)

            when (response.result) {
                GetUserProfilesResponse.Result.RESULT_OK -> {
                    // Found profiles and the ids the server reported as not found come back as two
                    // separate model lists.
                    UserProfilesResponse(
                        response.userProfilesList.map { it.toModel() },
                        response.notFoundAccountIdsList.map { it.toModel() }
                    )
                }

                // Protobuf reports result codes unknown to this client as UNRECOGNIZED, so they
                // land here with a null result and throw.
                GetUserProfilesResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    override suspend fun updateProfile(username: String?, displayName: String?): ApiResult<Unit> {
        val requestBuilder = UpdateUserProfileRequest.newBuilder()

        // A null argument leaves that field unset rather than sending an empty value, so
        // updateProfile(null, "Sam") sets only the display name.
        if (username != null) {
            requestBuilder.setUsername(Username.newBuilder().setUsername(username))
        }

        if (displayName != null) {
            requestBuilder.setDisplayName(DisplayName.newBuilder().setName(displayName))
        }

        return wrapRequest {
            val response = client.authenticated().updateUserProfile(requestBuilder.build())

            when (response.result) {
                UpdateUserProfileResponse.Result.RESULT_OK -> {
                    Unit
                }

                UpdateUserProfileResponse.Result.RESULT_USERNAME_EXISTS -> {
                    throw UsernameExistsException()
                }

                UpdateUserProfileResponse.Result.RESULT_FAILED_MODERATION -> {
                    // The username is checked first, so when both fields fail moderation
                    // UsernameUnsafeException wins; a moderation failure naming neither field
                    // falls through to UnrecognizedException.
                    if (response.failedModerationFieldsList.contains(ModeratedField.MODERATED_FIELD_USERNAME)) {
                        throw UsernameUnsafeException()
                    } else if (response.failedModerationFieldsList.contains(ModeratedField.MODERATED_FIELD_DISPLAY_NAME)) {
                        throw DisplayNameUnsafeException()
                    } else {
                        throw UnrecognizedException()
                    }
                }

                UpdateUserProfileResponse.Result.UNRECOGNIZED, null -> {
                    throw UnrecognizedException()
                }
            }
        }
    }

    override suspend fun getRecentlyLaunchedGames(accountIds: List<AccountId>): ApiResult<RecentlyLaunchedGamesResponse> {
        val request = GetRecentlyLaunchedGamesRequest.newBuilder()
            .addAllAccountIds(accountIds.map { it.toProto() })
            .build()

        return wrapRequest {
            val response = client.authenticated().getRecentlyLaunchedGames(request)

            when (response.result) {
                GetRecentlyLaunchedGamesResponse.Result.RESULT_OK -> {
                    // Only the launched game profiles are carried over from the response into the
                    // model.
                    RecentlyLaunchedGamesResponse(
                        response.launchedGameProfilesList.map { it.toModel() }
                    )
                }
                GetRecentlyLaunchedGamesResponse.Result.UNRECOGNIZED, null -> {
                    throw UnrecognizedException()
                }
            }
        }
    }
}
