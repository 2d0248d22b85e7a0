/*
 * Wraps the ban appeal view model for metrics and returns it as the plain interface.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.safety.BanAppealViewModel
import live.bunch.viewmodel.safety.BanAppealViewModelWithMetrics

/**
 * No defaults: caller supplies both the id and the path.
 */
fun wrapViewModel(
    viewModel: BanAppealViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): BanAppealViewModel {
    // The caller's id and path pass straight through, and no counter value is drawn.
    return BanAppealViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}
