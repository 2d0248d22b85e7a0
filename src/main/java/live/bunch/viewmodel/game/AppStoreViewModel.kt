/*
 * Declares the navigation contract for opening a game's store listing or the app's own store page.
 */
package live.bunch.viewmodel.game

import live.bunch.model.GameAppId

interface AppStoreViewModel {

    interface Navigator {
        suspend fun navigateToAppInStore(appId: GameAppId)
        fun navigateToBunchAppStorePage()
    }

}
