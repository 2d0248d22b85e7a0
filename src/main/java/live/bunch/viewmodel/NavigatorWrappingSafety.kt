/*
 * Wraps the ban appeal Navigator in a decorator that also holds the forward navigation tracker.
 */
package live.bunch.viewmodel

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.safety.BanAppealViewModel
import live.bunch.viewmodel.safety.BanAppealViewModelWithMetricsNavigator

/**
 * The result keeps the plain Navigator type.
 */
fun wrapNavigator(navigator: BanAppealViewModel.Navigator, forwardNavigationTracker: ForwardNavigationTracker): BanAppealViewModel.Navigator = BanAppealViewModelWithMetricsNavigator(navigator, forwardNavigationTracker)
