/*
 * Sends user reports and TOS-warning acknowledgements through the safety API and keeps the current
 * account restriction in one state flow. The state is set by two outside signals, a token renewal
 * failing with AccountRestrictedException and a session update raising a TOS warning. It is
 * cleared when an acknowledgement succeeds or, for temp bans and termination, when the update
 * stream reconnects. A termination is saved to settings storage before it is emitted, and a report
 * shows an in-app notification only when the API call succeeds.
 */
package live.bunch.repository.safety

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.ReportReason
import live.bunch.model.safety.AccountRestrictionDetails
import live.bunch.network.ApiResult
import live.bunch.network.account.AccountRestrictedException
import live.bunch.network.safety.SafetyApi
import live.bunch.network.session.SessionUpdateResponse
import live.bunch.repository.TokenRenewFailureListener
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.session.SessionUpdateListener
import live.bunch.storage.settings.SettingsStorage

internal class SafetyRepositoryImpl(
    private val safetyApi: SafetyApi,
    private val settingsStorage: SettingsStorage,
    private val inAppNotificationHandler: InAppNotificationHandler,
) : SafetyRepository,
    TokenRenewFailureListener,
    SessionUpdateListener {
    /**
     * Starts as null, meaning no known restriction, and holds only the latest state, so each new
     * detection replaces the one before.
     */
    private val accountRestrictionState = MutableStateFlow<AccountRestrictionDetails?>(null)

    override suspend fun submitReport(
        accountId: AccountId,
        reason: ReportReason,
    ): ApiResult<Unit> {
        return commonSubmitReport(
            accountId = accountId,
            reason = reason,
        )
    }

    override suspend fun submitReport(
        accountId: AccountId,
        reason: String,
    ): ApiResult<Unit> {
        // A free-text report is sent as ReportReason.OTHER with the text beside it.
        return commonSubmitReport(
            accountId = accountId,
            reason = ReportReason.OTHER,
            reasonText = reason,
        )
    }

    /**
     * Shared by both overloads; reasonText stays null for enum-only reports.
     */
    private suspend fun commonSubmitReport(
        accountId: AccountId,
        reason: ReportReason,
        reasonText: String? = null,
    ): ApiResult<Unit> {
        val apiResult = safetyApi.reportAccount(
            accountId = accountId,
            reason = reason,
            reasonText = reasonText,
        )

        if (apiResult.isSuccess) {
            inAppNotificationHandler.send(
                InAppNotificationEvent.AccountReported(accountId),
            )
        }

        return apiResult
    }

    override suspend fun acknowledgeTosWarning(): ApiResult<Unit> {
        val apiResult = safetyApi.acknowledgeAccountTosWarning()

        if (apiResult.isSuccess) {
            // Only a successful acknowledgement clears the state; on failure the restriction stays
            // and the failed result is returned.
            accountRestrictionState.emit(null)
        }

        return apiResult
    }

    /**
     * Returns the backing MutableStateFlow itself, so a caller holding this concrete type can also
     * write to it.
     */
    override fun getAccountRestrictionState(): MutableStateFlow<AccountRestrictionDetails?> {
        return accountRestrictionState
    }

    private suspend fun onAccountRestrictionDetected(
        accountRestrictionDetails: AccountRestrictionDetails,
    ) {
        // Persist the account termination flag
        if (accountRestrictionDetails is AccountRestrictionDetails.AccountStatusTerminated) {
            // Reads the stored flag first and writes only if it is not yet set, so repeated
            // terminations skip the write.
            val accountTerminated = settingsStorage.isAccountTerminated().first()
            if (!accountTerminated) {
                settingsStorage.setIsAccountTerminated(true)
            }
        }

        // Emitted for every detected restriction, after any termination flag is stored.
        accountRestrictionState.emit(accountRestrictionDetails)
    }

    /**
     * Failures of any other type leave the state untouched.
     */
    override suspend fun onAccessTokenFailedToRenew(error: Throwable) {
        if (error is AccountRestrictedException) {
            onAccountRestrictionDetected(error.accountRestrictionDetails)
        }
    }

    override suspend fun onUpdateReceived(update: SessionUpdateResponse) {
        if (update == SessionUpdateResponse.TosWarningRaised) {
            onAccountRestrictionDetected(AccountRestrictionDetails.TosViolation)
        }
    }

    /**
     * Not suspending, so it assigns value directly instead of calling emit; null and any other
     * state are left as they are.
     */
    override fun onUpdateStreamReconnected() {
        val currentState = accountRestrictionState.value

        when {
            currentState is AccountRestrictionDetails.AccountTempBanDetails -> {
                // Temp bans are cleared on reconnect
                accountRestrictionState.value = null
            }

            // The flag in settings storage stays set after this.
            currentState == AccountRestrictionDetails.AccountStatusTerminated -> {
                // Termination state is cleared on reconnect
                accountRestrictionState.value = null
            }

            currentState == AccountRestrictionDetails.TosViolation -> {
                // `TosViolation` stays until the warning is acknowledged
            }
        }
    }
}
