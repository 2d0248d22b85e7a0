/*
 * Wraps a navigator so that opening the music info card first records a forward navigation to
 * "ProfileMusicInfoCard", then delegates to the wrapped navigator.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.metrics.ForwardNavigationTracker

class ProfileMusicInfoCardViewModelWithMetricsNavigator
    (
      private val original : ProfileMusicInfoCardViewModel.Navigator 
    , private val forwardNavigationTracker : ForwardNavigationTracker)
    : ProfileMusicInfoCardViewModel.Navigator {

    override fun navigateToProfileMusicInfoCard () {
        forwardNavigationTracker.navigatingTo("ProfileMusicInfoCard")
        original.navigateToProfileMusicInfoCard()
    }
}
