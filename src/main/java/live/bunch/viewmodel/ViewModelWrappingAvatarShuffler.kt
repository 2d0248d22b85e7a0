/*
 * Wraps the avatar shuffler screen's view model in its metrics decorator. An omitted id comes from
 * nextScreenInstanceId, which then goes up by one.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModelWithMetrics

fun wrapViewModel(
  viewModel: AvatarShufflerViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): AvatarShufflerViewModel = AvatarShufflerViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
