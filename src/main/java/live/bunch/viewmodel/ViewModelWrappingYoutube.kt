/*
 * Overloads of wrapViewModel that put each YouTube info and video search view model inside its
 * metrics-recording wrapper, returned under the original interface. The two screen-level overloads
 * can draw a fresh instance id and default the path. The section and item overloads need both
 * values from the caller, so everything on one search screen reports under the same id and path.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.youtube.YouTubeInfoViewModel
import live.bunch.viewmodel.youtube.YouTubeInfoViewModelWithMetrics
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModelWithMetrics

/**
 * With no id given, this draws from the same nextScreenInstanceId counter used by the profile
 * settings screen, so both screen kinds share one sequence. The counter is read, then incremented.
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
 * The search screen also defaults its path to the empty string. Its sections and items below must
 * be passed the id this call received.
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
 * Result rows require an explicit id and path, with no counter default.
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
 * The loading placeholder row is wrapped like a result row.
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
 * The row shown for an empty result is wrapped under the caller's id and path.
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
 * Video rows have their own wrapper type, picked by the argument's declared type.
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
 * Generic, trending and search sections each have an overload, and the static type of the argument
 * decides which wrapper is built.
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
 * A value typed as TrendingVideosSectionViewModel lands here, not in the generic section overload.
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
 * Search result sections take the screen's id and path as given.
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
