/*
 * Wraps each avatar-editor view model in its matching metrics decorator: the screen, its nested
 * categories, items, cards and swatches, and the confirm-back screen. Each decorator gets a
 * UserActionTracker, a screen instance id and a path. Only the two screen-level overloads have
 * defaults; the nested ones need the id and path from the caller. Each overload returns the
 * interface it takes, so a decorator can stand in for the original.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModelWithMetrics
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModel
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModelWithMetrics

/**
 * An omitted id is read from the package's nextScreenInstanceId, which is then raised by one, on
 * each call that leaves it out. With the counter at 7, this screen gets 7 and the next such call
 * gets 8. Passing an id leaves the counter alone, and path falls back to an empty string.
 */
fun wrapViewModel(
  viewModel: AvatarEditorViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): AvatarEditorViewModel = AvatarEditorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * With no defaults here, a category never draws a new id from the counter; the id and path given
 * go straight into the decorator.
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

/**
 * The overload is picked by the argument's declared type, so a value typed as ItemViewModel gets
 * this decorator whatever its runtime class.
 */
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

/**
 * The slider, color-picker, swatch-set and color-item overloads keep the same shape, passing
 * tracker, id and path on unchanged and in that order.
 */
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

/**
 * Bottom-card decorators are nested classes of AvatarEditorViewModelWithMetrics, like the item
 * ones.
 */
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
 * The confirm-back screen has a decorator class of its own. Like the editor screen, it takes a
 * fresh counter id when none is passed.
 */
fun wrapViewModel(
  viewModel: AvatarEditorConfirmBackViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): AvatarEditorConfirmBackViewModel = AvatarEditorConfirmBackViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
