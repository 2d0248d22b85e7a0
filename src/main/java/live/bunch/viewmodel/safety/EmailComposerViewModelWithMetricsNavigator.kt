/*
 * Passes email composer navigation to the wrapped navigator with the same Email, after telling the
 * forward navigation tracker the EmailComposer screen is opening.
 */
package live.bunch.viewmodel.safety

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.Email

class EmailComposerViewModelWithMetricsNavigator(
    private val original: EmailComposerViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : EmailComposerViewModel.Navigator {

  override fun navigateToEmailComposer(email: Email) {
    forwardNavigationTracker.navigatingTo("EmailComposer")
    original.navigateToEmailComposer(email)
  }
}
