/*
 * Describes an account restriction as one of three closed cases, and only the temporary ban
 * carries data.
 */
package live.bunch.model.safety

import kotlin.time.Duration
import live.bunch.model.Timestamp

sealed class AccountRestrictionDetails {
    data class AccountTempBanDetails(
        val pendingReview: Boolean,
        val banDuration: Duration,
        val appliedAsOf: Timestamp,
        val isIndefinite: Boolean
    ) : AccountRestrictionDetails()
    /**
     * Both object cases are singletons with no data.
     */
    object TosViolation : AccountRestrictionDetails()
    object AccountStatusTerminated : AccountRestrictionDetails()
}
