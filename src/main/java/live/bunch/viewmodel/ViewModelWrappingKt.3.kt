package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.shop.ShopViewModel
import live.bunch.viewmodel.shop.ShopViewModelWithMetrics
import live.bunch.viewmodel.shop.preview.ShopEditorComponentPreviewViewModel
import live.bunch.viewmodel.shop.preview.ShopEditorComponentPreviewViewModelWithMetrics
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModel
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModelWithMetrics
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModelWithMetrics
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModelWithMetrics

// wrapViewModel overloads that wrap shop, token shop, explore and change-home view models
// in their metrics counterparts. Top-level screens draw their screen instance id from a
// shared counter when none is given.

private var nextScreenInstanceId = 0

/**
 * The default id is evaluated only when the caller omits it, and each such call takes the current
 * counter and then increments it. Three top-level wraps without ids get 0, 1 and 2. Passing an
 * explicit id leaves the counter untouched.
 */
fun wrapViewModel(
    viewModel: ShopViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ShopViewModel {
    // The wrapper receives the id and path it was given, so everything it records for this screen
    // carries that pair. Wrapping the same view model twice without an id gives two different ids.
    return ShopViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Nested overloads have no defaults, so a child wrap cannot draw a fresh id from the counter. The
 * caller must pass the parent's screen instance id and a path, which keeps child events under the
 * same screen instance.
 */
fun wrapViewModel(
    viewModel: ShopViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShopViewModel.ItemViewModel {
    // Kotlin picks the overload from the argument's static type at the call site. A value declared
    // as ShopViewModel.ItemViewModel comes here even if its runtime class is more specific.
    return ShopViewModelWithMetrics.ItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ShopViewModel.EditorComponentItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShopViewModel.EditorComponentItemViewModel {
    // Editor component items have their own overload. A value statically typed as this interface
    // gets the editor-component wrapper instead of the generic item wrapper.
    return ShopViewModelWithMetrics.EditorComponentItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ShopViewModel.SpaceThemeItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShopViewModel.SpaceThemeItemViewModel {
    return ShopViewModelWithMetrics.SpaceThemeItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ShopViewModel.SectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShopViewModel.SectionViewModel {
    // Section wrappers take the same id and path arguments as item wrappers. Keeping that id equal
    // to the top-level screen's id is the caller's job.
    return ShopViewModelWithMetrics.SectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ShopViewModel.PremiumItemsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShopViewModel.PremiumItemsSectionViewModel {
    return ShopViewModelWithMetrics.PremiumItemsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ShopViewModel.PremiumHomesSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShopViewModel.PremiumHomesSectionViewModel {
    return ShopViewModelWithMetrics.PremiumHomesSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Preview screens are top-level like the shop. Omitting the id advances the same shared counter,
 * so shop and preview ids never repeat within one counter run.
 */
fun wrapViewModel(
    viewModel: ShopEditorComponentPreviewViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ShopEditorComponentPreviewViewModel {
    // An empty default path marks the root of the screen. Nested wraps receive whatever path the
    // caller builds from here.
    return ShopEditorComponentPreviewViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ShopSpaceThemePreviewViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ShopSpaceThemePreviewViewModel {
    return ShopSpaceThemePreviewViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Token shop screens draw from the same counter as every other top-level overload in this file.
 * Ids are unique across screen kinds, not per kind.
 */
fun wrapViewModel(
    viewModel: TokenShopViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): TokenShopViewModel {
    return TokenShopViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: TokenShopViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): TokenShopViewModel.ItemViewModel {
    // Only the static type decides which overload runs. A token bundle item held as
    // TokenShopViewModel.ItemViewModel is wrapped here, not by the bundle overload.
    return TokenShopViewModelWithMetrics.ItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: TokenShopViewModel.TokenBundleItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): TokenShopViewModel.TokenBundleItemViewModel {
    // This is the bundle-specific overload, chosen only when the argument's static type is
    // TokenShopViewModel.TokenBundleItemViewModel.
    return TokenShopViewModelWithMetrics.TokenBundleItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

fun wrapViewModel(
    viewModel: TokenShopViewModel.SectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): TokenShopViewModel.SectionViewModel {
    return TokenShopViewModelWithMetrics.SectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: TokenShopViewModel.TokenBundlesSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): TokenShopViewModel.TokenBundlesSectionViewModel {
    return TokenShopViewModelWithMetrics.TokenBundlesSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )
}

/**
 * Explore is top-level and shares the counter. Its nested items and sections below must reuse the
 * id assigned here.
 */
fun wrapViewModel(
    viewModel: ExploreModuleViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ExploreModuleViewModel {
    return ExploreModuleViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ExploreModuleViewModel.ExploreItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.ExploreItemViewModel {
    // This is the generic explore item overload. Space, zero-state, carousel and join-by-code
    // items each have their own overload, chosen by declared type.
    return ExploreModuleViewModelWithMetrics.ExploreItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ExploreModuleViewModel.SpaceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.SpaceViewModel {
    return ExploreModuleViewModelWithMetrics.SpaceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ExploreModuleViewModel.ClubZeroStateViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.ClubZeroStateViewModel {
    return ExploreModuleViewModelWithMetrics.ClubZeroStateViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ExploreModuleViewModel.ClubCarouselViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.ClubCarouselViewModel {
    return ExploreModuleViewModelWithMetrics.ClubCarouselViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ExploreModuleViewModel.ClubCarouselItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExploreModuleViewModel.ClubCarouselItemViewModel {
    // Carousel items come in default and new variants with separate overloads. Which one runs
    // depends on the declared type of the value passed in.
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
 * This is the generic explore section overload. The home space, your clubs, public, recent, search
 * results and join-by-code sections below reach their own wrappers only when declared with those
 * types.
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
 * Change-home is another top-level screen. An omitted id advances the shared counter, and the
 * empty default path marks it as a root.
 */
fun wrapViewModel(
    viewModel: ChangeHomeSpaceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ChangeHomeSpaceViewModel {
    return ChangeHomeSpaceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}
