/*
 * Contract for a web view screen: a viewed callback, a top bar, and a navigator that opens a web
 * game by URL.
 */
package live.bunch.viewmodel.party

import live.bunch.model.URL
import live.bunch.viewmodel.navigation.NavigationResult

interface WebExperienceViewModel {
    fun onWebViewViewed()

    val topBar: TopBarViewModel

    interface Navigator {
        suspend fun navigateToWebGame(url: URL): NavigationResult<Unit>
    }
}
