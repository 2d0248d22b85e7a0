/*
 * Declares the login-methods screen contract: observable state, one handler per sign-in or
 * legal-link tap, and a navigator.
 */
package live.bunch.viewmodel.onboarding.login_methods

import kotlinx.coroutines.flow.Flow
import live.bunch.model.LoginMethodType
import live.bunch.viewmodel.navigation.NavigationResult

interface LoginMethodsViewModel {
    val loginMethodTypes: Flow<List<LoginMethodType>>
    val termsOfServiceUrl: Flow<String>
    val privacyPolicyUrl: Flow<String>
    fun onGoogleTapped()
    fun onFacebookTapped()
    fun onSnapchatTapped()
    fun onTikTokTapped()
    fun onPhoneTapped()
    fun onTermsOfServiceLinkTapped()
    fun onPrivacyPolicyLinkTapped()

    interface Navigator {
        // Suspending, so callers must invoke it from a coroutine; the value is the chosen method.
        suspend fun navigateToLoginMethods(): NavigationResult<LoginMethodType>
    }
}
