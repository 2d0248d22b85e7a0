/*
 * Wraps the space-related view models, each in its ...WithMetrics class: the explore module with
 * its items, carousels and sections, the discard-customizations dialog, user options, the
 * contextual home with its sections, items and participants, and home customization with its
 * categories and items. The compiler selects the overload from the argument's static type. Each
 * body builds the wrapper from the four arguments in order and returns it under the wrapped type.
 * The five overloads for ExploreModuleViewModel, ConfirmDiscardCustomizationsViewModel,
 * BunchUserOptionsViewModel, ContextualHomeViewModel and HomeCustomizationViewModel default the id
 * to the next value of nextScreenInstanceId and the path to an empty string; every nested type
 * needs both passed in.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModel
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModelWithMetrics
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModelWithMetrics
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModelWithMetrics
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModelWithMetrics

/**
 * With the counter at 30, wrapping the explore module without an id gives its wrapper 30 and
 * leaves 31 for the next defaulted call in any of these files, since they all use the same
 * package-level counter.
 */
fun wrapViewModel(
    viewModel: ExploreModuleViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ExploreModuleViewModel {
    return ExploreModuleViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * From here on the explore overloads have no defaults, so the item, carousel and section wrappers
 * take the id and path the caller already has instead of drawing a new id.
 */
fun wrapViewModel(
    viewModel: ExploreModuleViewModel.ExploreItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.ExploreItemViewModel {
    return ExploreModuleViewModelWithMetrics.ExploreItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Passing the same id and path to the module and to each SpaceViewModel gives their wrappers
 * matching values; nothing in this overload checks that they match.
 */
fun wrapViewModel(
    viewModel: ExploreModuleViewModel.SpaceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.SpaceViewModel {
    return ExploreModuleViewModelWithMetrics.SpaceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The zero-state view model is wrapped like any other item, by a plain constructor call with no
 * checks on the id or path, so an empty path is accepted as given.
 */
fun wrapViewModel(
    viewModel: ExploreModuleViewModel.ClubZeroStateViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.ClubZeroStateViewModel {
    return ExploreModuleViewModelWithMetrics.ClubZeroStateViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * This overload constructs the carousel's wrapper; the carousel's items go through the overloads
 * below, each in its own call.
 */
fun wrapViewModel(
    viewModel: ExploreModuleViewModel.ClubCarouselViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.ClubCarouselViewModel {
    return ExploreModuleViewModelWithMetrics.ClubCarouselViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * ClubCarouselItemViewModel, DefaultClubCarouselItemViewModel and NewClubCarouselItemViewModel
 * each have an overload. The static type at the call site decides which wrapper an item gets, not
 * its run-time class.
 */
fun wrapViewModel(
    viewModel: ExploreModuleViewModel.ClubCarouselItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.ClubCarouselItemViewModel {
    return ExploreModuleViewModelWithMetrics.ClubCarouselItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

fun wrapViewModel(
    viewModel: ExploreModuleViewModel.DefaultClubCarouselItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.DefaultClubCarouselItemViewModel {
    return ExploreModuleViewModelWithMetrics.DefaultClubCarouselItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

fun wrapViewModel(
    viewModel: ExploreModuleViewModel.NewClubCarouselItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.NewClubCarouselItemViewModel {
    return ExploreModuleViewModelWithMetrics.NewClubCarouselItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

/**
 * The join-by-code item and the join-by-code section further down are distinct types with distinct
 * overloads, so wrapping one never yields the other's wrapper.
 */
fun wrapViewModel(
    viewModel: ExploreModuleViewModel.JoinByCodeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.JoinByCodeViewModel {
    return ExploreModuleViewModelWithMetrics.JoinByCodeViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

/**
 * This is the general section overload: a section declared as ExploreSectionViewModel is wrapped
 * as a general section, even if a more specific overload below exists for its run-time class.
 */
fun wrapViewModel(
    viewModel: ExploreModuleViewModel.ExploreSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.ExploreSectionViewModel {
    return ExploreModuleViewModelWithMetrics.ExploreSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

/**
 * The specific section overloads from here on differ only in the type they accept and the wrapper
 * they build; all of them forward the caller's id and path unchanged.
 */
fun wrapViewModel(
    viewModel: ExploreModuleViewModel.HomeSpaceSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.HomeSpaceSectionViewModel {
    return ExploreModuleViewModelWithMetrics.HomeSpaceSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

fun wrapViewModel(
    viewModel: ExploreModuleViewModel.YourClubsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.YourClubsSectionViewModel {
    return ExploreModuleViewModelWithMetrics.YourClubsSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

fun wrapViewModel(
    viewModel: ExploreModuleViewModel.PublicExperienceSpacesSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.PublicExperienceSpacesSectionViewModel {
    return ExploreModuleViewModelWithMetrics.PublicExperienceSpacesSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

fun wrapViewModel(
    viewModel: ExploreModuleViewModel.PublicSpacesSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.PublicSpacesSectionViewModel {
    return ExploreModuleViewModelWithMetrics.PublicSpacesSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

fun wrapViewModel(
    viewModel: ExploreModuleViewModel.RecentSpacesSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.RecentSpacesSectionViewModel {
    return ExploreModuleViewModelWithMetrics.RecentSpacesSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

/**
 * The path string is forwarded as it is, with nothing appended or checked, so an empty path stays
 * empty in the wrapper.
 */
fun wrapViewModel(
    viewModel: ExploreModuleViewModel.SearchResultsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.SearchResultsSectionViewModel {
    return ExploreModuleViewModelWithMetrics.SearchResultsSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

fun wrapViewModel(
    viewModel: ExploreModuleViewModel.JoinByCodeSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.JoinByCodeSectionViewModel {
    return ExploreModuleViewModelWithMetrics.JoinByCodeSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

/**
 * The discard-customizations dialog draws its own id by default, so it does not share the home
 * customization screen's id unless the caller passes that id explicitly.
 */
fun wrapViewModel(
    viewModel: ConfirmDiscardCustomizationsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmDiscardCustomizationsViewModel =
    ConfirmDiscardCustomizationsViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * With the counter at 40, a call without an id gives the options wrapper 40 and moves the counter
 * to 41; a call with id 5 leaves the counter at 40.
 */
fun wrapViewModel(
    viewModel: BunchUserOptionsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): BunchUserOptionsViewModel =
    BunchUserOptionsViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * This is the only contextual home overload with defaults; its section, item and participant types
 * below all require the caller's id and path.
 */
fun wrapViewModel(
    viewModel: ContextualHomeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ContextualHomeViewModel =
    ContextualHomeViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * ContextualHomeItemViewModel and ContextualHomeSectionViewModel have the general item and section
 * overloads, so values declared as these types get the general wrappers.
 */
fun wrapViewModel(
    viewModel: ContextualHomeViewModel.ContextualHomeItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.ContextualHomeItemViewModel =
    ContextualHomeViewModelWithMetrics.ContextualHomeItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

fun wrapViewModel(
    viewModel: ContextualHomeViewModel.ContextualHomeSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.ContextualHomeSectionViewModel =
    ContextualHomeViewModelWithMetrics.ContextualHomeSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * HereNowSectionViewModel has its own wrapper. Its nested user item and kick-everyone types each
 * have an overload whose wrapper class nests inside HereNowSectionViewModelWithMetrics.
 */
fun wrapViewModel(
    viewModel: ContextualHomeViewModel.HereNowSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.HereNowSectionViewModel =
    ContextualHomeViewModelWithMetrics.HereNowSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * Wrapping several users with the same id and path gives each user a separate wrapper object that
 * holds those same values.
 */
fun wrapViewModel(
    viewModel: ContextualHomeViewModel.HereNowSectionViewModel.BunchUserItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.HereNowSectionViewModel.BunchUserItemViewModel =
    ContextualHomeViewModelWithMetrics.HereNowSectionViewModelWithMetrics.BunchUserItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

fun wrapViewModel(
    viewModel: ContextualHomeViewModel.HereNowSectionViewModel.KickEveryoneViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.HereNowSectionViewModel.KickEveryoneViewModel =
    ContextualHomeViewModelWithMetrics.HereNowSectionViewModelWithMetrics.KickEveryoneViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

fun wrapViewModel(
    viewModel: ContextualHomeViewModel.PartiesHappeningSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.PartiesHappeningSectionViewModel =
    ContextualHomeViewModelWithMetrics.PartiesHappeningSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

fun wrapViewModel(
    viewModel: ContextualHomeViewModel.InviteFriendsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.InviteFriendsSectionViewModel =
    ContextualHomeViewModelWithMetrics.InviteFriendsSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

fun wrapViewModel(
    viewModel: ContextualHomeViewModel.InviteFriendItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.InviteFriendItemViewModel =
    ContextualHomeViewModelWithMetrics.InviteFriendItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * The contextual home has its own PartyItemViewModel and ParticipantViewModel, separate from the
 * MyPartyModuleViewModel ones, so the argument's outer type decides which wrapper is built.
 */
fun wrapViewModel(
    viewModel: ContextualHomeViewModel.PartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.PartyItemViewModel =
    ContextualHomeViewModelWithMetrics.PartyItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * The participant wrapper sits inside PartyItemViewModelWithMetrics within
 * ContextualHomeViewModelWithMetrics, mirroring how the wrapped type is nested.
 */
fun wrapViewModel(
    viewModel: ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel =
    ContextualHomeViewModelWithMetrics.PartyItemViewModelWithMetrics.ParticipantViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * With no id given, this takes the next counter value; categories, sub-categories and items
 * wrapped afterwards get an id only from the caller.
 */
fun wrapViewModel(
    viewModel: HomeCustomizationViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): HomeCustomizationViewModel =
    HomeCustomizationViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * Category and sub-category are separate types with separate overloads, and neither overload
 * converts or inspects the view model before wrapping it.
 */
fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.CategoryViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.CategoryViewModel =
    HomeCustomizationViewModelWithMetrics.CategoryViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.SubCategoryViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.SubCategoryViewModel =
    HomeCustomizationViewModelWithMetrics.SubCategoryViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * ItemViewModel, SelectableItemViewModel and SelectableColorItemViewModel each map to their own
 * wrapper, so a value declared as ItemViewModel always gets the plain item wrapper, whatever its
 * run-time class.
 */
fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.ItemViewModel =
    HomeCustomizationViewModelWithMetrics.ItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.SelectableItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.SelectableItemViewModel =
    HomeCustomizationViewModelWithMetrics.SelectableItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.SelectableColorItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.SelectableColorItemViewModel =
    HomeCustomizationViewModelWithMetrics.SelectableColorItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * This overload's body builds the swatch set's wrapper; the colour items use the overload below.
 */
fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.SwatchSetViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.SwatchSetViewModel =
    HomeCustomizationViewModelWithMetrics.SwatchSetViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * This overload follows the same pattern: no defaults, the four arguments forwarded in order, and
 * the wrapper returned under ColorItemViewModel.
 */
fun wrapViewModel(
    viewModel: HomeCustomizationViewModel.ColorItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): HomeCustomizationViewModel.ColorItemViewModel =
    HomeCustomizationViewModelWithMetrics.ColorItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
