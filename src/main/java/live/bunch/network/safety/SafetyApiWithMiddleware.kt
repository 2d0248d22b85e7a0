/*
 * Puts an ApiMiddleware in front of another SafetyApi. Each method describes its call as a Meta
 * with the call's name and its arguments keyed by parameter name. It then hands the middleware a
 * lambda that makes the real call on the wrapped instance.
 */
package live.bunch.network.safety

import live.bunch.middleware.ApiMiddleware
import live.bunch.model.AccountId
import live.bunch.model.ReportReason
import live.bunch.network.ApiResult

internal class SafetyApiWithMiddleware(
    private val original: SafetyApi,
    private val middleware: ApiMiddleware,
) : SafetyApi {

    override suspend fun reportAccount(
        accountId: AccountId,
        reason: ReportReason,
        reasonText: String?,
    ) = middleware.onPerformSuspendingApiCall(
        meta = ApiMiddleware.Meta(
            "reportAccount",
            mapOf(
                "accountId" to accountId,
                "reason" to reason,
                "reasonText" to reasonText,
            ),
            emptySet(),
        ),
    ) {
        // Arguments are read back from the object the middleware passes in, not from the captured
        // parameters. A renamed key must therefore change in both places, and a value of the wrong
        // type fails its cast.
        original.reportAccount(
            accountId = it.functionParameters["accountId"] as AccountId,
            reason = it.functionParameters["reason"] as ReportReason,
            reasonText = it.functionParameters["reasonText"] as String?,
        )
    }

    override suspend fun acknowledgeAccountTosWarning() = middleware.onPerformSuspendingApiCall(
        meta = ApiMiddleware.Meta(
            "acknowledgeAccountTosWarning",
            mapOf(),
            emptySet(),
        ),
    ) {
        original.acknowledgeAccountTosWarning()
    }
}
