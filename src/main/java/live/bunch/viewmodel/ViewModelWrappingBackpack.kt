/*
 * Wraps the backpack bottom card and its section and item view models in metrics decorators. None
 * of these overloads has defaults, so they never touch nextScreenInstanceId. The caller supplies
 * every id and path.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModelWithMetrics

fun wrapViewModel(viewModel: BackpackBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BackpackBottomCardViewModel {
    return BackpackBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Section and item decorators are nested in BackpackBottomCardViewModelWithMetrics, matching where
 * their interfaces sit.
 */
fun wrapViewModel(viewModel: BackpackBottomCardViewModel.SectionViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BackpackBottomCardViewModel.SectionViewModel {
    return BackpackBottomCardViewModelWithMetrics.SectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: BackpackBottomCardViewModel.BackpackItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BackpackBottomCardViewModel.BackpackItemViewModel {
    return BackpackBottomCardViewModelWithMetrics.BackpackItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}
