package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModelWithMetrics
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModel
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModelWithMetrics
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModelWithMetrics
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModelWithMetrics
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModelWithMetrics
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModelWithMetrics
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModelWithMetrics
import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModel
import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModelWithMetrics
import live.bunch.viewmodel.unavailability.ForceUpgradeViewModel
import live.bunch.viewmodel.unavailability.ForceUpgradeViewModelWithMetrics

// Wrappers for the change-home, contextual-home, customize-home and unavailability view models.
// Top-level screens get a fresh screen instance id when the caller does not supply one.

private var nextScreenInstanceId = 0

/**
 * Item view models have no defaults for screenInstanceId or path. They are meant to carry the
 * screen id and path of the screen that contains them, so their tracked actions group with that
 * screen. Adding a default here would draw a fresh id from the counter and split one screen's
 * actions across two ids.
 */
fun wrapViewModel(
    viewModel: ChangeHomeSpaceViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ChangeHomeSpaceViewModel.ItemViewModel =
    ChangeHomeSpaceViewModelWithMetrics.ItemViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * Overloads are chosen by the static type of the argument at the call site. Each wrapper returns
 * the same interface type it receives, so callers swap in the metrics version without changing
 * their types. If a value is typed as a broader interface, the broader overload is chosen, and
 * more specific behaviour in the metrics wrapper is not reached.
 */
fun wrapViewModel(
    viewModel: ChangeHomeSpaceViewModel.HomeSpaceItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ChangeHomeSpaceViewModel.HomeSpaceItemViewModel =
    ChangeHomeSpaceViewModelWithMetrics.HomeSpaceItemViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * This is a section wrapper. The caller supplies the same screen id and path it got for the
 * enclosing change-home screen.
 */
fun wrapViewModel(
    viewModel: ChangeHomeSpaceViewModel.SectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ChangeHomeSpaceViewModel.SectionViewModel =
    ChangeHomeSpaceViewModelWithMetrics.SectionViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * This is narrower than SectionViewModel. Pass the value with this static type so this overload,
 * not the general section one, is selected.
 */
fun wrapViewModel(
    viewModel: ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel =
    ChangeHomeSpaceViewModelWithMetrics.DefaultHomeSpacesSectionViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * The default for screenInstanceId is evaluated on each call, and only when the caller leaves it
 * out. So every dialog wrapped without an explicit id takes the next value of the file-private
 * counter. Passing an id, even one used before, leaves the counter unchanged. Two calls that both
 * omit it always get different ids, as long as the Int counter has not wrapped past Int.MAX_VALUE
 * into negative values.
 */
fun wrapViewModel(
    viewModel: ConfirmDiscardCustomizationsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmDiscardCustomizationsViewModel =
    ConfirmDiscardCustomizationsViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * This is a top-level entry with defaults. When path is omitted it stays empty, which marks the
 * root of the path for this screen's actions.
 */
fun wrapViewModel(
    viewModel: BunchUserOptionsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): BunchUserOptionsViewModel =
    BunchUserOptionsViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * This is the top-level contextual home screen. Its defaults match the other top-level wrappers: a
 * fresh id and an empty path. Its sections and items below take the id explicitly, so the caller
 * should pass along the id given to this wrapper rather than calling again without one.
 */
fun wrapViewModel(
    viewModel: ContextualHomeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ContextualHomeViewModel =
    ContextualHomeViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * This one and the contextual-home section and item wrappers that follow take the parent screen's
 * id and path unchanged, with no defaults.
 */
fun wrapViewModel(
    viewModel: ContextualHomeViewModel.ContextualHomeItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.ContextualHomeItemViewModel =
    ContextualHomeViewModelWithMetrics.ContextualHomeItemViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

fun wrapViewModel(
    viewModel: ContextualHomeViewModel.ContextualHomeSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.ContextualHomeSectionViewModel =
    ContextualHomeViewModelWithMetrics.ContextualHomeSectionViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

fun wrapViewModel(
    viewModel: ContextualHomeViewModel.HereNowSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.HereNowSectionViewModel =
    ContextualHomeViewModelWithMetrics.HereNowSectionViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * This is a nested type under HereNowSectionViewModel, and its wrapper is nested the same way
 * under HereNowSectionViewModelWithMetrics. Moving one without the other breaks this pairing.
 */
fun wrapViewModel(
    viewModel: ContextualHomeViewModel.HereNowSectionViewModel.BunchUserItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.HereNowSectionViewModel.BunchUserItemViewModel =
    ContextualHomeViewModelWithMetrics.HereNowSectionViewModelWithMetrics.BunchUserItemViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * This is the kick-everyone action inside the here-now section. The confirmation dialog it leads
 * to has its own wrapper with a default id, so the dialog is tracked under a new screen id unless
 * the caller passes one.
 */
fun wrapViewModel(
    viewModel: ContextualHomeViewModel.HereNowSectionViewModel.KickEveryoneViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.HereNowSectionViewModel.KickEveryoneViewModel =
    ContextualHomeViewModelWithMetrics.HereNowSectionViewModelWithMetrics.KickEveryoneViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

fun wrapViewModel(
    viewModel: ContextualHomeViewModel.PartiesHappeningSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.PartiesHappeningSectionViewModel =
    ContextualHomeViewModelWithMetrics.PartiesHappeningSectionViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

fun wrapViewModel(
    viewModel: ContextualHomeViewModel.InviteFriendsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.InviteFriendsSectionViewModel =
    ContextualHomeViewModelWithMetrics.InviteFriendsSectionViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

fun wrapViewModel(
    viewModel: ContextualHomeViewModel.InviteFriendItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.InviteFriendItemViewModel =
    ContextualHomeViewModelWithMetrics.InviteFriendItemViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

fun wrapViewModel(
    viewModel: ContextualHomeViewModel.PartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.PartyItemViewModel =
    ContextualHomeViewModelWithMetrics.PartyItemViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * A participant is wrapped with the id and path of the party item's screen, not a new one.
 */
fun wrapViewModel(
    viewModel: ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel =
    ContextualHomeViewModelWithMetrics.PartyItemViewModelWithMetrics.ParticipantViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * This is a dialog wrapper. Leaving out the id starts a new screen instance, separate from the
 * home screen that opened the dialog.
 */
fun wrapViewModel(
    viewModel: ConfirmKickEveryoneFromHomeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmKickEveryoneFromHomeViewModel =
    ConfirmKickEveryoneFromHomeViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * This has the same defaulting as the kick-everyone dialog: each call without an id consumes one
 * counter value.
 */
fun wrapViewModel(
    viewModel: ConfirmKickIndividualFromHomeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmKickIndividualFromHomeViewModel =
    ConfirmKickIndividualFromHomeViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * This is the top-level customization screen. Its category, subcategory, item, swatch and colour
 * wrappers take this screen's id explicitly.
 */
fun wrapViewModel(
    viewModel: HomeCustomizationViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): HomeCustomizationViewModel =
    HomeCustomizationViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.CategoryViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.CategoryViewModel =
    HomeCustomizationViewModelWithMetrics.CategoryViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.SubCategoryViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.SubCategoryViewModel =
    HomeCustomizationViewModelWithMetrics.SubCategoryViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * The specific item types below (selectable, selectable colour, colour) each have their own
 * overload. An argument typed only as ItemViewModel gets this plain item wrapper.
 */
fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.ItemViewModel =
    HomeCustomizationViewModelWithMetrics.ItemViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.SelectableItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.SelectableItemViewModel =
    HomeCustomizationViewModelWithMetrics.SelectableItemViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * Choosing this over SelectableItemViewModel depends only on the declared type at the call site.
 */
fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.SelectableColorItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.SelectableColorItemViewModel =
    HomeCustomizationViewModelWithMetrics.SelectableColorItemViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.SwatchSetViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.SwatchSetViewModel =
    HomeCustomizationViewModelWithMetrics.SwatchSetViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.ColorItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.ColorItemViewModel =
    HomeCustomizationViewModelWithMetrics.ColorItemViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * This is a dialog with a default fresh id and an empty path, like the other confirmation dialogs.
 */
fun wrapViewModel(
    viewModel: ConfirmResetSpaceCustomizationsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmResetSpaceCustomizationsViewModel =
    ConfirmResetSpaceCustomizationsViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )

/**
 * This is a standalone screen. It draws from the same counter as every other top-level wrapper in
 * this file, so ids are unique across all of them, not per screen type.
 */
fun wrapViewModel(
    viewModel: ForceUpgradeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ForceUpgradeViewModel =
    ForceUpgradeViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
