/*
 * Answers Unity's token requests with the current access token, and passes logouts on to Unity
 * navigation. Koin supplies all four dependencies lazily, on first access. The request handler is
 * registered only when the app first becomes active. After that, each request is answered from the
 * authentication provider. An identity change to a null account starts logout handling in a
 * coroutine on the injected scope.
 */
package live.bunch.unity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.model.AccountId
import live.bunch.network.AuthenticationProvider
import live.bunch.network.apiFailure
import live.bunch.network.apiSuccess
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.IdentityListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UnityBunchAuthTokenCoordinatorImpl :
    UnityBunchAuthTokenCoordinator,
    AppActiveDependency,
    IdentityListener,
    KoinComponent {
    private val unityBridge: UnityBridge by inject()
    private val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    private val authenticationProvider: AuthenticationProvider by inject()
    private val scope: CoroutineScope by inject()

    override fun onAppFirstBecameActive() {
        // Replies with success carrying the access token, or with a failure when getAccessToken
        // returns null.
        unityBridge.setRequestBunchTokenRequestHandler { _, responseCallback ->
            authenticationProvider.getAccessToken()?.let { responseCallback(apiSuccess(it)) }
                ?: responseCallback(apiFailure(Exception("No Token Found")))
        }
    }

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // Only logouts (a null account) are acted on; fromLocalAuth and any non-null account
        // change are ignored.
        if (accountId == null) {
            scope.launch { unityNavigationCoordinator.onUserLoggedOut() }
        }
    }
}
