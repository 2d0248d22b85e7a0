/*
 * Declares the parental controls contract: flows for whether controls are enabled and whether
 * public spaces are disabled, a nullable passcode, and suspending calls that return ApiResult.
 * setArePublicSpacesDisabled is overloaded to take either a raw passcode string or a
 * ParentalControlsPasscode.
 */
package live.bunch.repository.parental_controls

import kotlinx.coroutines.flow.Flow
import live.bunch.model.ParentalControlsPasscode
import live.bunch.network.ApiResult

interface ParentalControlsRepository {
    val areParentalControlsEnabled: Flow<Boolean>
    val arePublicSpacesDisabled: Flow<Boolean>
    val passcode: ParentalControlsPasscode?
    suspend fun changePasscode(existingPasscode: ParentalControlsPasscode, newRawPasscode: String?): ApiResult<Unit>
    fun lockParentalControls()
    suspend fun setArePublicSpacesDisabled(value: Boolean, newRawPasscode: String): ApiResult<Unit>
    suspend fun setArePublicSpacesDisabled(value: Boolean, passcode: ParentalControlsPasscode): ApiResult<Unit>
    suspend fun unlockParentalControls(rawPasscode: String, showNotification: Boolean): ApiResult<Unit>
}
