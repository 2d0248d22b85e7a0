/*
 * Wraps a profile activity result that may carry no update.
 */
package live.bunch.model.status

data class ProfileActivityUpdateResponse(
    val profileActivityUpdate: ProfileActivityUpdate?
)
