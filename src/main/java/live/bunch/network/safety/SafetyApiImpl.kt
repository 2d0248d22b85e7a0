/*
 * Sends the two safety calls through an authenticated gRPC coroutine stub taken from the
 * ClientHolder. Each method first builds its protobuf request, then makes the call inside
 * wrapRequest, whose result is the ApiResult<Unit> the interface requires. Only a RESULT_OK reply
 * lets the block finish normally; any other reply is thrown as UnrecognizedException from inside
 * the block.
 */
package live.bunch.network.safety

import live.bunch.app.safety.v1.AcknowledgeAccountTosWarningRequest
import live.bunch.app.safety.v1.AppSafetyServiceGrpcKt.AppSafetyServiceCoroutineStub
import live.bunch.app.safety.v1.ReportAccountRequest
import live.bunch.app.safety.v1.ReportAccountResponse
import live.bunch.app.safety.v1.AcknowledgeAccountTosWarningResponse
import live.bunch.model.AccountId
import live.bunch.model.ReportReason
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toProto
import live.bunch.network.wrapRequest

class SafetyApiImpl(private val client: ClientHolder<AppSafetyServiceCoroutineStub>) : SafetyApi {

    override suspend fun reportAccount(
        accountId: AccountId,
        reason: ReportReason,
        reasonText: String?,
    ) = ReportAccountRequest.newBuilder()
        .setReportedAccountId(accountId.toProto())
        .setReportReason(reason.toProto())
        .apply { reasonText?.let { setReportReasonOther(it) } }
        .build()
        .let { request ->
            wrapRequest {
                // The stub is requested from the holder on each call, not kept in a field.
                val response = client.authenticated().reportAccount(request)
                when (response.result) {
                    // A null result and an enum value this client build does not know
                    // (UNRECOGNIZED) both end as UnrecognizedException.
                    null -> throw UnrecognizedException()
                    ReportAccountResponse.Result.RESULT_OK -> Unit
                    ReportAccountResponse.Result.UNRECOGNIZED -> throw UnrecognizedException()
                }
            }
        }

    override suspend fun acknowledgeAccountTosWarning() =
        AcknowledgeAccountTosWarningRequest.newBuilder()
            .build()
            .let { request ->
                wrapRequest {
                    val response = client.authenticated().acknowledgeAccountTosWarning(request)
                    when (response.result) {
                        null -> throw UnrecognizedException()
                        AcknowledgeAccountTosWarningResponse.Result.RESULT_OK -> Unit
                        AcknowledgeAccountTosWarningResponse.Result.UNRECOGNIZED -> throw UnrecognizedException()
                    }
                }
            }
}
