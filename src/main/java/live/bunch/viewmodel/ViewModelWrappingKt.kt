@file:JvmName("ViewModelWrappingKt")

package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelWithMetrics
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModelWithMetrics
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModel
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModelWithMetrics
import live.bunch.viewmodel.avatar_editor.save_error.AvatarEditorSaveErrorViewModel
import live.bunch.viewmodel.avatar_editor.save_error.AvatarEditorSaveErrorViewModelWithMetrics
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModelWithMetrics
import live.bunch.viewmodel.changelog.ChangelogViewModel
import live.bunch.viewmodel.changelog.ChangelogViewModelWithMetrics

// Top-level wrapper functions that attach metrics tracking to view models.
// These cover the game carousel, game list, section, and avatar editor wrappers,
// plus the avatar editor related screens.

// Next id handed out when a screen-level wrapper is called without one.
private var nextScreenInstanceId = 0

/**
 * Child-level overload: screenInstanceId and path have no defaults, so the caller must pass the
 * values of the enclosing screen. The counter is never advanced here, which keeps every wrapped
 * child tied to its parent's id. The declared return type is the unwrapped interface, so callers
 * can use the wrapper anywhere the original view model is accepted.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.GameCarouselViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.GameCarouselViewModel = SelectActivityViewModelWithMetrics.GameCarouselViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.GameCarouselItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.GameCarouselItemViewModel = SelectActivityViewModelWithMetrics.GameCarouselItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.GameLaunchedViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.GameLaunchedViewModel = SelectActivityViewModelWithMetrics.GameLaunchedViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.GameLaunchedProfileViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.GameLaunchedProfileViewModel = SelectActivityViewModelWithMetrics.GameLaunchedProfileViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel = SelectActivityViewModelWithMetrics.AdditionalGameLaunchedProfileViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Same contract as the other child overloads: the caller supplies both the id and the path, and
 * the result is typed as the unwrapped interface.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.GameItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.GameItemViewModel = SelectActivityViewModelWithMetrics.GameItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.NoResultsItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.NoResultsItemViewModel = SelectActivityViewModelWithMetrics.NoResultsItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Section overloads each have their own wrapper class. Passing a specific section through a
 * reference typed as SectionViewModel selects this generic wrapper, not the specific one.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.SectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.SectionViewModel = SelectActivityViewModelWithMetrics.SectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.ExperiencesSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.ExperiencesSectionViewModel = SelectActivityViewModelWithMetrics.ExperiencesSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.InstantGamesSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.InstantGamesSectionViewModel = SelectActivityViewModelWithMetrics.InstantGamesSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.OtherActivitiesSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.OtherActivitiesSectionViewModel = SelectActivityViewModelWithMetrics.OtherActivitiesSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.ContinuePlayingSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.ContinuePlayingSectionViewModel = SelectActivityViewModelWithMetrics.ContinuePlayingSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.GamesToDiscoverSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.GamesToDiscoverSectionViewModel = SelectActivityViewModelWithMetrics.GamesToDiscoverSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.TrendingGamesSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.TrendingGamesSectionViewModel = SelectActivityViewModelWithMetrics.TrendingGamesSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.YourGamesSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.YourGamesSectionViewModel = SelectActivityViewModelWithMetrics.YourGamesSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.MoreGamesSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.MoreGamesSectionViewModel = SelectActivityViewModelWithMetrics.MoreGamesSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: SelectActivityViewModel.NoResultsSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.NoResultsSectionViewModel = SelectActivityViewModelWithMetrics.NoResultsSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Screen-level overload: when screenInstanceId is omitted, the default takes the current
 * nextScreenInstanceId and then increments it, so each call without an explicit id gets a fresh
 * value (0, then 1, then 2, across all screen overloads). An explicit id leaves the counter
 * untouched. The counter is a plain shared var with no synchronization, so calls from several
 * threads can hand out the same id.
 */
fun wrapViewModel(
  viewModel: AvatarEditorViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): AvatarEditorViewModel = AvatarEditorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Avatar editor child overloads take an explicit id and path, unlike the editor overload itself,
 * so items and categories report under the id of the editor that contains them. Overload
 * resolution picks the wrapper by the static type of viewModel. A value typed as a broader type
 * selects that type's wrapper.
 */
fun wrapViewModel(
  viewModel: AvatarEditorViewModel.CategoryViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): AvatarEditorViewModel.CategoryViewModel = AvatarEditorViewModelWithMetrics.CategoryViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
  viewModel: AvatarEditorViewModel.SubCategoryViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): AvatarEditorViewModel.SubCategoryViewModel = AvatarEditorViewModelWithMetrics.SubCategoryViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
  viewModel: AvatarEditorViewModel.ItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): AvatarEditorViewModel.ItemViewModel = AvatarEditorViewModelWithMetrics.ItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
  viewModel: AvatarEditorViewModel.SelectableItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): AvatarEditorViewModel.SelectableItemViewModel = AvatarEditorViewModelWithMetrics.SelectableItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: AvatarEditorViewModel.SliderItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): AvatarEditorViewModel.SliderItemViewModel = AvatarEditorViewModelWithMetrics.SliderItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: AvatarEditorViewModel.ColorPickerItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): AvatarEditorViewModel.ColorPickerItemViewModel = AvatarEditorViewModelWithMetrics.ColorPickerItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: AvatarEditorViewModel.SwatchSetViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): AvatarEditorViewModel.SwatchSetViewModel = AvatarEditorViewModelWithMetrics.SwatchSetViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: AvatarEditorViewModel.ColorItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): AvatarEditorViewModel.ColorItemViewModel = AvatarEditorViewModelWithMetrics.ColorItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: AvatarEditorViewModel.BottomCardViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): AvatarEditorViewModel.BottomCardViewModel = AvatarEditorViewModelWithMetrics.BottomCardViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

fun wrapViewModel(
  viewModel: AvatarEditorViewModel.PremiumItemBottomCardViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): AvatarEditorViewModel.PremiumItemBottomCardViewModel = AvatarEditorViewModelWithMetrics.PremiumItemBottomCardViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Shares nextScreenInstanceId with the other screen-level overloads, so ids are unique across
 * screen types, not per type: wrapping an editor and then this dialog without ids yields 0 and 1,
 * not 0 and 0. The default path is the empty string, so a top-level screen starts with no path
 * prefix.
 */
fun wrapViewModel(
  viewModel: AvatarEditorConfirmBackViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): AvatarEditorConfirmBackViewModel = AvatarEditorConfirmBackViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Screen-level wrapper with the same defaults as the other screen overloads. Omitting
 * screenInstanceId consumes one id from the shared counter even when the caller discards the
 * result.
 */
fun wrapViewModel(
  viewModel: AvatarEditorSaveErrorViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): AvatarEditorSaveErrorViewModel = AvatarEditorSaveErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Screen-level wrapper; the default id comes from the shared counter, the path defaults to empty.
 */
fun wrapViewModel(
  viewModel: AvatarShufflerViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): AvatarShufflerViewModel = AvatarShufflerViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Screen-level wrapper; the default id comes from the shared counter, the path defaults to empty.
 */
fun wrapViewModel(
  viewModel: ChangelogViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): ChangelogViewModel = ChangelogViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
