/*
 * Gives the avatar shuffler's navigator a metrics decorator holding the ForwardNavigationTracker.
 * The result keeps the navigator interface type, so it replaces the original unseen.
 */
package live.bunch.viewmodel

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModelWithMetricsNavigator

fun wrapNavigator(navigator: AvatarShufflerViewModel.Navigator, forwardNavigationTracker: ForwardNavigationTracker): AvatarShufflerViewModel.Navigator = AvatarShufflerViewModelWithMetricsNavigator(navigator, forwardNavigationTracker)
