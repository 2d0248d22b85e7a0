/*
 * Reports each navigation to community guidelines to the forward navigation tracker before
 * delegating the call to the wrapped navigator.
 */
package live.bunch.viewmodel.safety

import live.bunch.metrics.ForwardNavigationTracker

class CommunityGuidelinesViewModelWithMetricsNavigator(
    private val original: CommunityGuidelinesViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : CommunityGuidelinesViewModel.Navigator {

  override fun navigateToCommunityGuidelines() {
    forwardNavigationTracker.navigatingTo("CommunityGuidelines")
    original.navigateToCommunityGuidelines()
  }
}
