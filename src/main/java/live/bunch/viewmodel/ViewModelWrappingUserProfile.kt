/*
 * Overloads of wrapViewModel that wrap each user profile settings view model and each profile
 * music view model in its metrics-recording counterpart. Each returns the wrapper under the
 * interface it was given, so callers keep using it unchanged. Every wrapper gets the action
 * tracker, a screen instance id and a path. Only the screen-level overload can create a new id;
 * row and choice overloads take the id and path from the caller, so children report under their
 * screen. Kotlin picks the overload from the argument's compile-time type, not its runtime class.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel
import live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModelWithMetrics
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModelWithMetrics

/**
 * When screenInstanceId is omitted, the default reads the shared counter nextScreenInstanceId and
 * then increments it. With the counter at 5, this screen gets 5 and the next defaulted call gets
 * 6. Passing an id explicitly leaves the counter untouched, and the path then defaults to the
 * empty string.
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
 * Choice rows have no defaults, so the id and path must come from the settings screen that lists
 * them.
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
 * The id is passed through as given and is never drawn from the counter.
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
 * The wrapper reports under the id and path of the caller, like the block choice.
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
 * Same contract: the caller's id and path go to the wrapper unchanged.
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
 * Unfriending gets its own wrapper type, chosen by the argument's declared type.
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
 * The report choice is wrapped with the caller's id and path and no defaults.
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

/**
 * The profile music picker's rows, wrapped under the id and path of the screen that lists them.
 */
fun wrapViewModel(
    viewModel: ChangeProfileMusicViewModel.SectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): ChangeProfileMusicViewModel.SectionViewModel =
    ChangeProfileMusicViewModelWithMetrics.SectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Music rows take the caller's id and path as given, so passing the section's values keeps a row
 * and its section under one screen instance.
 */
fun wrapViewModel(
    viewModel: ChangeProfileMusicViewModel.MusicItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): ChangeProfileMusicViewModel.MusicItemViewModel =
    ChangeProfileMusicViewModelWithMetrics.MusicItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The loading row is wrapped like any other row and needs an explicit id and path.
 */
fun wrapViewModel(
    viewModel: ChangeProfileMusicViewModel.LoadingItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): ChangeProfileMusicViewModel.LoadingItemViewModel =
    ChangeProfileMusicViewModelWithMetrics.LoadingItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The empty-results row also takes the screen's id and path from the caller.
 */
fun wrapViewModel(
    viewModel: ChangeProfileMusicViewModel.NoResultsItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): ChangeProfileMusicViewModel.NoResultsItemViewModel =
    ChangeProfileMusicViewModelWithMetrics.NoResultsItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
