/*
 * Wraps the two shop preview view models and the token shop, with its items, bundles and sections,
 * in their ...WithMetrics classes. The overload is picked from the argument's static type, and
 * each wrapper is returned under the wrapped type. The three overloads for non-nested types
 * default the id to the next nextScreenInstanceId value and the path to an empty string; the four
 * nested ones require both from the caller.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.shop.preview.ShopEditorComponentPreviewViewModel
import live.bunch.viewmodel.shop.preview.ShopEditorComponentPreviewViewModelWithMetrics
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModel
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModelWithMetrics
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModelWithMetrics

/**
 * The two preview overloads draw separate ids when both use the default: with the counter at 20,
 * wrapping the component preview and then the theme preview gives 20 and 21.
 */
fun wrapViewModel(
    viewModel: ShopEditorComponentPreviewViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ShopEditorComponentPreviewViewModel {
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
    return TokenShopViewModelWithMetrics.ItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * A token bundle item has its own overload beside the general ItemViewModel one, and the compiler
 * chooses between them only from the static type at the call site.
 */
fun wrapViewModel(
    viewModel: TokenShopViewModel.TokenBundleItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): TokenShopViewModel.TokenBundleItemViewModel {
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
