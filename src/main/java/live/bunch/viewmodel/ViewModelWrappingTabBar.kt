/*
 * Overloads of wrapViewModel that pair the tab bar and each of its item view models with a metrics
 * class of the same declared type, built from the view model, the tracker, a screen instance id
 * and a path. None of these overloads gives the id or path a default, so none draws from the
 * shared counter, and the caller hands the bar's values down to its items.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.party.tab_bar.TabBarViewModel
import live.bunch.viewmodel.party.tab_bar.TabBarViewModelWithMetrics

/**
 * Even the bar itself has no default id, so a caller wanting a fresh one must supply it.
 */
fun wrapViewModel(viewModel: TabBarViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): TabBarViewModel =
    TabBarViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(viewModel: TabBarViewModel.FriendsItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): TabBarViewModel.FriendsItemViewModel =
    TabBarViewModelWithMetrics.FriendsItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(viewModel: TabBarViewModel.ExploreItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): TabBarViewModel.ExploreItemViewModel =
    TabBarViewModelWithMetrics.ExploreItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(viewModel: TabBarViewModel.NotificationsItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): TabBarViewModel.NotificationsItemViewModel =
    TabBarViewModelWithMetrics.NotificationsItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(viewModel: TabBarViewModel.ProfileItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): TabBarViewModel.ProfileItemViewModel =
    TabBarViewModelWithMetrics.ProfileItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * As with the other items, the hero item's actions carry whatever id and path the caller passes.
 */
fun wrapViewModel(viewModel: TabBarViewModel.HeroItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): TabBarViewModel.HeroItemViewModel =
    TabBarViewModelWithMetrics.HeroItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
