package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.unavailability.ForceUpgradeViewModel
import live.bunch.viewmodel.unavailability.ForceUpgradeViewModelWithMetrics
import live.bunch.viewmodel.unavailability.MaintenanceViewModel
import live.bunch.viewmodel.unavailability.MaintenanceViewModelWithMetrics
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.user_profile.UserProfileViewModelWithMetrics
import live.bunch.viewmodel.user_profile.dialogs.ConfirmBlockViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmBlockViewModelWithMetrics
import live.bunch.viewmodel.user_profile.dialogs.ConfirmReportViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmReportViewModelWithMetrics
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModelWithMetrics
import live.bunch.viewmodel.user_profile.dialogs.PostReportBlockViewModel
import live.bunch.viewmodel.user_profile.dialogs.PostReportBlockViewModelWithMetrics
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModelWithMetrics
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModel
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModelWithMetrics
import live.bunch.viewmodel.youtube.YouTubeInfoViewModel
import live.bunch.viewmodel.youtube.YouTubeInfoViewModelWithMetrics
import live.bunch.viewmodel.youtube.YouTubePrivacyPolicyViewModel
import live.bunch.viewmodel.youtube.YouTubePrivacyPolicyViewModelWithMetrics
import live.bunch.viewmodel.youtube.YouTubeTermsOfServiceViewModel
import live.bunch.viewmodel.youtube.YouTubeTermsOfServiceViewModelWithMetrics
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModelWithMetrics

// Shared counter handing out a new screen instance id whenever a wrapper is called without one.
private var nextScreenInstanceId = 0

/**
 * Unlike the other screen-level overloads, this one has no defaults. Every caller must supply both
 * the screen instance id and the path, and this overload never draws from the shared counter.
 */
fun wrapViewModel(
    viewModel: ForceUpgradeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): ForceUpgradeViewModel =
    ForceUpgradeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Kotlin evaluates a default argument on each call that omits it, so the counter only advances
 * when no screenInstanceId is passed. The post-increment hands out the value before the increment:
 * the first such call gets 0, the next gets 1. The counter is shared by every overload here, so
 * two different screen types never receive the same id from it. Passing an explicit id leaves the
 * counter untouched.
 */
fun wrapViewModel(
    viewModel: MaintenanceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): MaintenanceViewModel =
    MaintenanceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The declared return type is the plain view model type, not the metrics class. Callers can
 * therefore use the wrapped value anywhere the unwrapped one fits. Overload choice follows the
 * argument's static type, so a value typed as a supertype will not reach a more specific overload.
 */
fun wrapViewModel(
    viewModel: UserProfileViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): UserProfileViewModel =
    UserProfileViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Each call without an explicit id consumes a new counter value. Wrapping the same view model
 * twice therefore yields two wrappers with different ids.
 */
fun wrapViewModel(
    viewModel: ConfirmBlockViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ConfirmBlockViewModel =
    ConfirmBlockViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Same defaults as the other dialog wrappers: a new id from the shared counter and an empty path
 * unless both are given.
 */
fun wrapViewModel(
    viewModel: ConfirmReportViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ConfirmReportViewModel =
    ConfirmReportViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Same defaults as the other dialog wrappers: a new id from the shared counter and an empty path
 * unless both are given.
 */
fun wrapViewModel(
    viewModel: ConfirmUnfriendViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ConfirmUnfriendViewModel =
    ConfirmUnfriendViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Same defaults as the other dialog wrappers: a new id from the shared counter and an empty path
 * unless both are given.
 */
fun wrapViewModel(
    viewModel: PostReportBlockViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): PostReportBlockViewModel =
    PostReportBlockViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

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

/**
 * Omitting the id draws the next value from the counter shared with all other screen overloads.
 */
fun wrapViewModel(
    viewModel: ConfirmStopWatchingYouTubeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ConfirmStopWatchingYouTubeViewModel =
    ConfirmStopWatchingYouTubeViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Omitting the id draws the next value from the counter shared with all other screen overloads.
 */
fun wrapViewModel(
    viewModel: YouTubeInfoViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): YouTubeInfoViewModel =
    YouTubeInfoViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Omitting the id draws the next value from the counter shared with all other screen overloads.
 */
fun wrapViewModel(
    viewModel: YouTubePrivacyPolicyViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): YouTubePrivacyPolicyViewModel =
    YouTubePrivacyPolicyViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Omitting the id draws the next value from the counter shared with all other screen overloads.
 */
fun wrapViewModel(
    viewModel: YouTubeTermsOfServiceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): YouTubeTermsOfServiceViewModel =
    YouTubeTermsOfServiceViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * A screen wrapped here with a counter id keeps that id. The id is not taken again when its
 * sections and items are wrapped through the explicit-id overloads below.
 */
fun wrapViewModel(
    viewModel: YouTubeVideoSearchViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): YouTubeVideoSearchViewModel =
    YouTubeVideoSearchViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * As with the settings choice items, every item and section wrapper for video search requires the
 * caller to pass the id and path explicitly. None of them allocate an id.
 */
fun wrapViewModel(
    viewModel: YouTubeVideoSearchViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): YouTubeVideoSearchViewModel.ItemViewModel =
    YouTubeVideoSearchViewModelWithMetrics.ItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Requires an explicit id and path and never advances the counter.
 */
fun wrapViewModel(
    viewModel: YouTubeVideoSearchViewModel.LoadingItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): YouTubeVideoSearchViewModel.LoadingItemViewModel =
    YouTubeVideoSearchViewModelWithMetrics.LoadingItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Requires an explicit id and path and never advances the counter.
 */
fun wrapViewModel(
    viewModel: YouTubeVideoSearchViewModel.NoResultsItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): YouTubeVideoSearchViewModel.NoResultsItemViewModel =
    YouTubeVideoSearchViewModelWithMetrics.NoResultsItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Requires an explicit id and path and never advances the counter.
 */
fun wrapViewModel(
    viewModel: YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel =
    YouTubeVideoSearchViewModelWithMetrics.YouTubeVideoItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Requires an explicit id and path and never advances the counter.
 */
fun wrapViewModel(
    viewModel: YouTubeVideoSearchViewModel.SectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): YouTubeVideoSearchViewModel.SectionViewModel =
    YouTubeVideoSearchViewModelWithMetrics.SectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Requires an explicit id and path and never advances the counter.
 */
fun wrapViewModel(
    viewModel: YouTubeVideoSearchViewModel.TrendingVideosSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): YouTubeVideoSearchViewModel.TrendingVideosSectionViewModel =
    YouTubeVideoSearchViewModelWithMetrics.TrendingVideosSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Requires an explicit id and path and never advances the counter.
 */
fun wrapViewModel(
    viewModel: YouTubeVideoSearchViewModel.SearchVideosSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): YouTubeVideoSearchViewModel.SearchVideosSectionViewModel =
    YouTubeVideoSearchViewModelWithMetrics.SearchVideosSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
