/*
 * Presents one shop item that sells an avatar editor component as a row in the shop list.
 * Thumbnail, price and asset class come from the item as flows that emit a single value, while
 * purchase status is a live flow from the shop repository. All dependencies resolve lazily from
 * the injected Koin scope. A tap goes either to the avatar editor with the item preselected or to
 * a standalone preview, depending on a feature flag.
 */
package live.bunch.viewmodel.shop.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.managers.avatar_editor.AvatarEditorBadgingCoordinator
import live.bunch.model.URL
import live.bunch.model.avatar.EditorComponent
import live.bunch.model.avatar.EditorComponentAssetClass
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemPrice
import live.bunch.model.shop.ShopItemProduct
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.shop.ShopViewModel
import live.bunch.viewmodel.shop.preview.ShopEditorComponentPreviewViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ShopEditorComponentItemViewModelImpl (
    override val scope: Scope,
    private val item: ShopItem
) : ShopViewModel.EditorComponentItemViewModel, KoinScopeComponent {
    private val editorComponentPreviewNavigator: ShopEditorComponentPreviewViewModel.Navigator by inject()
    private val avatarEditorNavigator: AvatarEditorViewModel.Navigator by inject()
    private val shopRepository: ShopRepository by inject()
    private val badgingCoordinator: AvatarEditorBadgingCoordinator by inject()
    private val featureFlags: FeatureFlags by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * The key is the item id as text, so rows with the same id are diffed as the same entry.
     */
    override val diffableKey: DiffableKey = DiffableKey(item.id.toString())

    /**
     * This cast runs at construction and throws if the item's product details are not an editor
     * component product.
     */
    private val editorComponent: EditorComponent = with(item.productDetails) {
        val details = (this as ShopItemProduct.EditorComponentProduct)
        details.editorComponent
    }

    /**
     * Each read of this getter builds a new one-value flow.
     */
    override val iconUrl: Flow<URL?>
        get() = flowOf(item.thumbnailUrl)
    override val displayPrice: Flow<ShopItemPrice>
        get() = flowOf(item.price)
    override val assetClass: Flow<EditorComponentAssetClass>
        get() = flowOf(editorComponent.assetClass)

    override val status: Flow<PurchaseStatus>
        get() = shopRepository.purchaseStatus(item.id)

    override fun onItemTapped() {
        if (featureFlags.isFreeToPaidEnabled) {
            // These calls run in order inside one coroutine, so the preselection is cleared only
            // once navigateToAvatarEditor returns.
            coroutineScope.launch {
                // Keep the item preselected only while the avatar editor is open
                badgingCoordinator.preselectInShop(item.productDetails as ShopItemProduct.EditorComponentProduct)
                avatarEditorNavigator.navigateToAvatarEditor(AvatarEditorViewModel.Source.SHOP, null)
                badgingCoordinator.clearPreselection()
            }
        } else {
            // The preview path receives only the item id.
            editorComponentPreviewNavigator.navigateToEditorComponentPreview(item.id)
        }
    }
}
