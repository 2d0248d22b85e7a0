/*
 * Pairs the navigator with a navigation tracker, but the Navigator interface declares no methods,
 * so the body forwards nothing.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingCameraPermissionRequiredViewModelWithMetricsNavigator(
    private val original: OnboardingCameraPermissionRequiredViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : OnboardingCameraPermissionRequiredViewModel.Navigator {
}
