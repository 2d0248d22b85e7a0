package live.bunch.viewmodel.chat

import live.bunch.metrics.ForwardNavigationTracker

/**
 * A wrapper [GroupChatFeatureDiscoveryViewModel.Navigator] for tracking forward navigation.
 */
class GroupChatFeatureDiscoveryViewModelWithMetricsNavigator(private val original: GroupChatFeatureDiscoveryViewModel.Navigator, private val forwardNavigationTracker: ForwardNavigationTracker) : GroupChatFeatureDiscoveryViewModel.Navigator {

}
