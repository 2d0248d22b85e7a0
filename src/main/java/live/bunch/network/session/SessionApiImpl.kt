/*
 * Runs the session service calls against a gRPC coroutine stub from the client holder, choosing an
 * authenticated or unauthenticated stub for each call. The streaming call wraps outgoing model
 * requests and incoming protos in converting flows, then applies wrapErrors to the result. The two
 * one-shot calls run inside wrapRequest and turn the response's result enum into a model value.
 */
package live.bunch.network.session

import kotlinx.coroutines.flow.Flow
import live.bunch.app.session.v2.AppSessionServiceGrpcKt
import live.bunch.app.session.v2.CheckClientVersionRequest
import live.bunch.app.session.v2.CheckClientVersionResponse
import live.bunch.app.session.v2.ServiceAvailabilityRequest
import live.bunch.app.session.v2.ServiceAvailabilityResponse
import live.bunch.model.ClientVersionStatus
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.wrapErrors
import live.bunch.network.wrapRequest

class SessionApiImpl(
    private val client: ClientHolder<AppSessionServiceGrpcKt.AppSessionServiceCoroutineStub>
) : SessionApi {
    override fun sessionUpdates(
        requests: Flow<SessionUpdateRequest>
    ): Flow<SessionUpdateResponse> {
        // Nothing is converted here: each request becomes a proto only when the stub collects the
        // wrapping flow.
        val flow = client.authenticated().streamSessionUpdates(
            SessionUpdatesRequestFlow(requests)
        )
        return SessionUpdatesResponseFlow(flow).wrapErrors()
    }

    override suspend fun serviceAvailability(): ApiResult<Unit> =
        wrapRequest {
            val request = ServiceAvailabilityRequest.newBuilder().build()
            // This call uses the unauthenticated stub, unlike the version check and the update
            // stream.
            val stub = client.unauthenticated()
            val response = stub.serviceAvailability(request)
            when (response.result) {
                ServiceAvailabilityResponse.Result.RESULT_OK -> Unit
                // A missing result is treated like UNRECOGNIZED and throws, so only RESULT_OK
                // yields Unit.
                ServiceAvailabilityResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }

    override suspend fun checkClientVersion(): ApiResult<ClientVersionStatus> =
        wrapRequest {
            val request = CheckClientVersionRequest.newBuilder().build()
            val stub = client.authenticated()
            val response = stub.checkClientVersion(request)
            // The details are optional, so every status can carry null; for example, RESULT_OK
            // without details gives UpToDate(null).
            val details = if (response.hasClientAppVersionDetails()) {
                response.clientAppVersionDetails.toModel()
            } else {
                null
            }
            when (response.result) {
                CheckClientVersionResponse.Result.RESULT_OK ->
                    ClientVersionStatus.UpToDate(details)
                CheckClientVersionResponse.Result.RESULT_OK_UPGRADE_AVAILABLE ->
                    ClientVersionStatus.OptionalUpgradeAvailable(details)
                CheckClientVersionResponse.Result.RESULT_CLIENT_UPGRADE_REQUIRED ->
                    ClientVersionStatus.MandatoryUpgradeAvailable(details)
                // Any result outside the three known values throws instead of guessing a status.
                CheckClientVersionResponse.Result.UNRECOGNIZED, null ->
                    throw UnrecognizedException()
            }
        }

}
