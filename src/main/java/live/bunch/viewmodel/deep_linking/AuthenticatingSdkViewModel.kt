/*
 * Describes the authenticating SDK screen: nullable game icon and title flows, a callback for when
 * the screen is viewed, and its navigator.
 */
package live.bunch.viewmodel.deep_linking

import kotlinx.coroutines.flow.Flow

import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.URL

interface AuthenticatingSdkViewModel {

    val gameIcon: Flow<URL?>
    val gameTitle: Flow<String?>

    fun onScreenViewed()

    interface Navigator {
        fun navigateToAuthenticatingSdk(gameSessionId: GameSessionId, gameKey: GameKey)
    }
}
