/*
 * Describes the preview screen for an editor-component shop item, with every piece of display and
 * button state as a flow. The primary action moves between purchase, pending and opening the
 * avatar editor, and the secondary action may be absent. The Navigator opens this screen for an
 * item id.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL
import live.bunch.model.avatar.EditorComponentAssetClass
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemPrice

interface ShopEditorComponentPreviewViewModel {

    val assetClass: Flow<EditorComponentAssetClass>
    val backgroundImageUrl: Flow<URL?>
    val displayName: Flow<String?>
    val imageUrl: Flow<URL?>
    val price: Flow<ShopItemPrice?>

    val primaryAction: Flow<PrimaryAction>
    val secondaryAction: Flow<SecondaryAction?>
    val isSecondaryActionVisible: Flow<Boolean>

    val isPrimaryActionEnabled: Flow<Boolean>
    val isSecondaryActionEnabled: Flow<Boolean>

    val isPrimaryActionLoading: Flow<Boolean>
    val isSecondaryActionLoading: Flow<Boolean>

    val isPurchased: Flow<Boolean>

    /**
     * Takes no argument, so the call does not say which button was tapped.
     */
    fun onActionButtonTapped()

    /**
     * Because this is a fun interface, a lambda taking a ShopItemId can serve as the navigator.
     */
    fun interface Navigator {
        fun navigateToEditorComponentPreview(id: ShopItemId)
    }

    enum class PrimaryAction {
        PURCHASE, PENDING, OPEN_IN_AVATAR_EDITOR
    }

    enum class SecondaryAction {
        OPEN_IN_AVATAR_EDITOR
    }
}
