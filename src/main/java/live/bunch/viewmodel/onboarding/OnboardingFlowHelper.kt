/*
 * Declares what onboarding view models need: a flow saying whether to collect a phone number, an
 * error handler, and login from a third-party token.
 */
package live.bunch.viewmodel.onboarding

import kotlinx.coroutines.flow.Flow

import live.bunch.coroutines.executor.ErrorHandler
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken

interface OnboardingFlowHelper {
    val shouldCollectPhoneNumber: Flow<Boolean>

    fun onboardingErrorHandler(): ErrorHandler

    suspend fun login(token: ThirdPartyAuthToken)

    suspend fun loginOrCreateAccount(token: ThirdPartyAuthToken, profile: PrefilledProfile?): LoginOrCreateAccountResult

    /**
     * Tells the caller whether loginOrCreateAccount signed in or made a new account.
     */
    enum class LoginOrCreateAccountResult {
        LOGGED_IN,
        ACCOUNT_CREATED
    }
}
