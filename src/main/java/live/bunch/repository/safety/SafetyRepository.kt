package live.bunch.repository.safety

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.ReportReason
import live.bunch.model.safety.AccountRestrictionDetails
import live.bunch.network.ApiResult

/**
 * Account reporting, TOS warning acknowledgement and the current account restriction state.
 */
interface SafetyRepository {
    /**
     * Submits a user report for the provided [accountId] due to the given [ReportReason].
     */
    suspend fun submitReport(
        accountId: AccountId,
        reason: ReportReason,
    ): ApiResult<Unit>

    /**
     * Submits a user report for the provided [accountId] with a custom report reason.
     */
    suspend fun submitReport(
        accountId: AccountId,
        reason: String,
    ): ApiResult<Unit>

    /**
     * Acknowledges receiving a TOS warning as an action under the account restriction state.
     */
    suspend fun acknowledgeTosWarning(): ApiResult<Unit>

    /**
     * A stream of currently emitted account restriction states.
     */
    fun getAccountRestrictionState(): Flow<AccountRestrictionDetails?>
}
