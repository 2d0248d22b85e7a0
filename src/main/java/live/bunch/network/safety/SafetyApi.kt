/*
 * Declares the two account-safety server calls the app makes, each returning an ApiResult<Unit>.
 */
package live.bunch.network.safety

import live.bunch.model.AccountId
import live.bunch.model.ReportReason
import live.bunch.network.ApiResult

interface SafetyApi {
    suspend fun reportAccount(accountId: AccountId, reason: ReportReason, reasonText: String?): ApiResult<Unit>
    suspend fun acknowledgeAccountTosWarning(): ApiResult<Unit>
}
