/*
 * Wraps the club details Navigator in its WithMetrics decorator, together with the forward
 * navigation tracker.
 */
package live.bunch.viewmodel

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.clubs.ClubDetailsViewModelWithMetricsNavigator

/**
 * The result keeps the plain Navigator type.
 */
fun wrapNavigator(navigator: ClubDetailsViewModel.Navigator, forwardNavigationTracker: ForwardNavigationTracker): ClubDetailsViewModel.Navigator = ClubDetailsViewModelWithMetricsNavigator(navigator, forwardNavigationTracker)
