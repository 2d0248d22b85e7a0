package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModelWithMetrics

/**
 * An empty default path still gives a usable wrapper. Any non-empty path must come from the
 * caller.
 */
fun wrapViewModel(
    viewModel: UserProfileSettingsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): UserProfileSettingsViewModel =
    UserProfileSettingsViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Item-level overloads like this one take screenInstanceId and path with no defaults. They never
 * draw a fresh id from the counter, so whatever id the caller passes is the one recorded with this
 * item's actions.
 */
fun wrapViewModel(
    viewModel: UserProfileSettingsViewModel.ChoiceItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): UserProfileSettingsViewModel.ChoiceItemViewModel =
    UserProfileSettingsViewModelWithMetrics.ChoiceItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Requires an explicit id and path and never advances the counter.
 */
fun wrapViewModel(
    viewModel: UserProfileSettingsViewModel.BlockChoiceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): UserProfileSettingsViewModel.BlockChoiceViewModel =
    UserProfileSettingsViewModelWithMetrics.BlockChoiceViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Requires an explicit id and path and never advances the counter.
 */
fun wrapViewModel(
    viewModel: UserProfileSettingsViewModel.UnblockChoiceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): UserProfileSettingsViewModel.UnblockChoiceViewModel =
    UserProfileSettingsViewModelWithMetrics.UnblockChoiceViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Requires an explicit id and path and never advances the counter.
 */
fun wrapViewModel(
    viewModel: UserProfileSettingsViewModel.AddFriendChoiceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): UserProfileSettingsViewModel.AddFriendChoiceViewModel =
    UserProfileSettingsViewModelWithMetrics.AddFriendChoiceViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Requires an explicit id and path and never advances the counter.
 */
fun wrapViewModel(
    viewModel: UserProfileSettingsViewModel.UnfriendChoiceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): UserProfileSettingsViewModel.UnfriendChoiceViewModel =
    UserProfileSettingsViewModelWithMetrics.UnfriendChoiceViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Requires an explicit id and path and never advances the counter.
 */
fun wrapViewModel(
    viewModel: UserProfileSettingsViewModel.ReportChoiceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): UserProfileSettingsViewModel.ReportChoiceViewModel =
    UserProfileSettingsViewModelWithMetrics.ReportChoiceViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
