/*
 * Describes the preview screen for a space-theme shop item. It holds an animated preview with its
 * aspect ratio, the name, the price and the button state, all as flows. The primary action moves
 * between purchase, pending and opening the home picker.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemPrice
import live.bunch.viewmodel.navigation.NavigationResult

interface ShopSpaceThemePreviewViewModel {

    val animatedPreviewAspectRatio: Flow<Float>
    val animatedPreviewUrl: Flow<URL?>
    val displayName: Flow<String?>
    val price: Flow<ShopItemPrice?>

    val primaryAction: Flow<PrimaryAction>
    val secondaryAction: Flow<SecondaryAction?>
    val isSecondaryActionVisible: Flow<Boolean>

    val isPrimaryActionEnabled: Flow<Boolean>
    val isSecondaryActionEnabled: Flow<Boolean>

    val isPrimaryActionLoading: Flow<Boolean>
    val isSecondaryActionLoading: Flow<Boolean>

    val isPurchased: Flow<Boolean>

    fun onActionButtonTapped()

    /**
     * Unlike the editor-component navigator, this call suspends and returns a NavigationResult, so
     * callers can await its outcome.
     */
    interface Navigator {
        suspend fun navigateToSpaceThemePreview(
            id: ShopItemId,
            dismissOnPurchase: Boolean
        ): NavigationResult<Unit>
    }

    enum class PrimaryAction {
        PURCHASE, PENDING, OPEN_HOME_PICKER
    }

    enum class SecondaryAction {
        OPEN_HOME_PICKER
    }
}
