/*
 * Wraps a confirm-leave Navigator alongside a forward navigation tracker; the Navigator interface
 * declares no methods to forward.
 */
package live.bunch.viewmodel.dialogs.confirm_leave_space

import live.bunch.metrics.ForwardNavigationTracker

class ConfirmLeaveSpaceExperienceViewModelWithMetricsNavigator(
    private val original: ConfirmLeaveSpaceExperienceViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ConfirmLeaveSpaceExperienceViewModel.Navigator {
}
