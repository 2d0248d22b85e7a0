/*
 * Declares the login-methods screen contract: observable state, one handler per sign-in or
 * legal-link tap, and a navigator.
 */
package live.bunch.viewmodel.onboarding.login_methods

import kotlinx.coroutines.flow.Flow

interface LoginMethodsViewModel {
    /**
     * These flows are star-projected, so collectors receive each value as Any?.
     */
    val loginMethodTypes: Flow<*>
    val termsOfServiceUrl: Flow<*>
    val privacyPolicyUrl: Flow<*>
    fun onGoogleTapped()
    fun onFacebookTapped()
    fun onSnapchatTapped()
    fun onTikTokTapped()
    fun onPhoneTapped()
    fun onTermsOfServiceLinkTapped()
    fun onPrivacyPolicyLinkTapped()

    interface Navigator {
        // Suspending, so callers must invoke it from a coroutine.
        suspend fun navigateToLoginMethods(): Unit
    }
}
