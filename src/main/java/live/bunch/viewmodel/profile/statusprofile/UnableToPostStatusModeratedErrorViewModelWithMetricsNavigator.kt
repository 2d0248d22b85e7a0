/*
 * Decorates the error-screen navigator so each forward navigation is recorded before the wrapped
 * navigator opens the screen.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.metrics.ForwardNavigationTracker

class UnableToPostStatusModeratedErrorViewModelWithMetricsNavigator(private val original: UnableToPostStatusModeratedErrorViewModel.Navigator,
                                                 private val forwardNavigationTracker: ForwardNavigationTracker) : UnableToPostStatusModeratedErrorViewModel.Navigator {
    override suspend fun navigateToUnableToPostStatusModeratedErrorError() {

        // Logged before delegating, so the event is recorded even if the navigation then fails.
        forwardNavigationTracker.navigatingTo("UnableToPostStatusModeratedError")
        return original.navigateToUnableToPostStatusModeratedErrorError();
    }

}
