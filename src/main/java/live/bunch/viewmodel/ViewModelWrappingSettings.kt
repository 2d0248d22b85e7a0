/*
 * Wraps the blocked-users screen, its items and its sections in BlockedUsersViewModelWithMetrics
 * and its nested wrappers, returning each under the wrapped type. The screen and section overloads
 * default the id from nextScreenInstanceId and the path to an empty string, while the item
 * overload requires both.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.settings.BlockedUsersViewModel
import live.bunch.viewmodel.settings.BlockedUsersViewModelWithMetrics

fun wrapViewModel(
    viewModel: BlockedUsersViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): BlockedUsersViewModel {
    return BlockedUsersViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Items must be given the id explicitly, so they carry whatever number the caller passes and draw
 * nothing from the counter.
 */
fun wrapViewModel(
    viewModel: BlockedUsersViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): BlockedUsersViewModel.ItemViewModel {
    return BlockedUsersViewModelWithMetrics.ItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wrappers for the ViewModels
 * 
 * This adds metrics to the methods on each ViewModel.
 */

/**
 * Viewmodel: live.bunch.viewmodel.settings.BlockedUsersViewModel
 */
public fun wrapViewModel(
  viewModel: BlockedUsersViewModel.SectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): BlockedUsersViewModel.SectionViewModel =
  BlockedUsersViewModelWithMetrics.SectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
