/*
 * Wraps a system dialog navigator so every navigation first reports a forward move to the fixed
 * name "StandardSystemDialog", whatever the dialog type. It then delegates and returns the wrapped
 * result unchanged.
 */
package live.bunch.viewmodel.notifications

import live.bunch.metrics.ForwardNavigationTracker

class StandardSystemDialogViewModelWithMetricsNavigator(
    private val original: StandardSystemDialogViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : StandardSystemDialogViewModel.Navigator {

    override suspend fun navigateToSystemDialog(type: SystemDialogType): Boolean {
        forwardNavigationTracker.navigatingTo("StandardSystemDialog")
        return original.navigateToSystemDialog(type)
    }
}
