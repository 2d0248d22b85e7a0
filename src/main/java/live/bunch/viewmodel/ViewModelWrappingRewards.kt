/*
 * Wraps the rewards, claim-reward and map-mode view models in their metrics counterparts and
 * returns each as its plain interface, with the argument's static type picking the overload. A
 * top-level screen that omits its id takes the next value of nextScreenInstanceId. Section and row
 * overloads require an id and path, so a modal and its rows report under one instance.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.rewards.ClaimRewardViewModel
import live.bunch.viewmodel.rewards.ClaimRewardViewModelWithMetrics
import live.bunch.viewmodel.rewards.RewardsViewModel
import live.bunch.viewmodel.rewards.RewardsViewModelWithMetrics
import live.bunch.viewmodel.space.map_mode.MapModeViewModel
import live.bunch.viewmodel.space.map_mode.MapModeViewModelWithMetrics

/**
 * The rewards modal, its claim screen and map mode are top-level screens like the shop: an omitted
 * id draws from the shared counter. The rewards modal's sections and rows are wrapped under its
 * id and path.
 */
fun wrapViewModel(
    viewModel: RewardsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): RewardsViewModel = RewardsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Sections have no defaults, so wrapping one never advances the counter. Pass the modal's id (for
 * example 7) so section actions group with the modal.
 */
fun wrapViewModel(viewModel: RewardsViewModel.SectionViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): RewardsViewModel.SectionViewModel =
    RewardsViewModelWithMetrics.SectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Daily and weekly rows are separate static types. A row declared only as RewardItemViewModel
 * reaches the generic overload below instead.
 */
fun wrapViewModel(viewModel: RewardsViewModel.DailyRewardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): RewardsViewModel.DailyRewardViewModel =
    RewardsViewModelWithMetrics.DailyRewardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(viewModel: RewardsViewModel.WeeklyRewardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): RewardsViewModel.WeeklyRewardViewModel =
    RewardsViewModelWithMetrics.WeeklyRewardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * This is the generic row overload: it uses RewardItemViewModelWithMetrics whatever the row's
 * runtime subtype is.
 */
fun wrapViewModel(viewModel: RewardsViewModel.RewardItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): RewardsViewModel.RewardItemViewModel =
    RewardsViewModelWithMetrics.RewardItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * An omitted id draws a fresh one, for example 8 after a modal's 7 if nothing drew in between, so
 * the claim reports apart from the modal.
 */
fun wrapViewModel(
    viewModel: ClaimRewardViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ClaimRewardViewModel = ClaimRewardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Map mode shares the same counter sequence as the rewards screens.
 */
fun wrapViewModel(
    viewModel: MapModeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): MapModeViewModel = MapModeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
