/*
 * Decorates a navigator so that each move to the profile music screen is first reported to the
 * forward navigation tracker, then delegated to the wrapped navigator.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.status.Song
import live.bunch.viewmodel.navigation.NavigationResult

class ChangeProfileMusicViewModelWithMetricsNavigator(
    private val original: ChangeProfileMusicViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ChangeProfileMusicViewModel.Navigator {
    override suspend fun navigateToChangeProfileMusic(): NavigationResult<Song> {
        // Reported first, so it is recorded even if the delegate then throws.
        forwardNavigationTracker.navigatingTo("ChangeProfileMusic")
        return original.navigateToChangeProfileMusic()
    }
}
