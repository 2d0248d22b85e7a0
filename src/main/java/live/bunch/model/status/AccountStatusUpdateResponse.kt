/*
 * Wraps a status update result that may carry no update.
 */
package live.bunch.model.status

data class AccountStatusUpdateResponse(
    val accountStatusUpdate: AccountStatusUpdate?
)
