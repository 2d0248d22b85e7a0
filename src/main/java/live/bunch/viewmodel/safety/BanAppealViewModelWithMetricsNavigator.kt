/*
 * Forwards ban appeal navigation to the wrapped navigator after recording it with the forward
 * navigation tracker, passing the Typeform hidden fields through untouched.
 */
package live.bunch.viewmodel.safety

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.util.TypeformHiddenFields

class BanAppealViewModelWithMetricsNavigator(
    private val original: BanAppealViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : BanAppealViewModel.Navigator {

  override fun navigateToBanAppeal(typeformHiddenFields: TypeformHiddenFields) {
    forwardNavigationTracker.navigatingTo("BanAppeal")
    original.navigateToBanAppeal(typeformHiddenFields)
  }
}
