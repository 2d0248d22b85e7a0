/*
 * Wraps another navigator so each request to open the profile editor is first reported to the
 * forward-navigation tracker as "EditProfile" and then passed on unchanged.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ForwardNavigationTracker

class EditProfileViewModelWithMetricsNavigator(
    private val original: EditProfileViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : EditProfileViewModel.Navigator {

    override fun navigateToEditProfile() {
        forwardNavigationTracker.navigatingTo(
            "EditProfile"
        )
        original.navigateToEditProfile()
    }
}
