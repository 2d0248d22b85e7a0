/*
 * Wraps a navigator so that each navigation to this error screen is first recorded as a forward
 * navigation named "GroupNameModerationFailedError" and then passed to the wrapped navigator.
 */
package live.bunch.viewmodel.chat

import live.bunch.metrics.ForwardNavigationTracker

class GroupNameModerationFailedErrorViewModelWithMetricsNavigator(
    private val original: GroupNameModerationFailedErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : GroupNameModerationFailedErrorViewModel.Navigator {
    override fun navigateToGroupNameModerationFailedError() {
        forwardNavigationTracker.navigatingTo("GroupNameModerationFailedError")
        original.navigateToGroupNameModerationFailedError()
    }
}
