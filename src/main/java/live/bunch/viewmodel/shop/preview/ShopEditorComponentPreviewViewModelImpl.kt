/*
 * Shows a preview of one shop item that is an editor component. It reads the item and its purchase
 * status from the shop repository and maps them into display flows (name, icon, asset class,
 * price) and a primary action. The item flow is shared in the injected coroutine scope so that the
 * derived flows share its upstream collection. Tapping the action button reads the current action
 * once. It then either starts a purchase, or focuses the component through the badging
 * coordinator, navigates to the avatar editor and clears the focus. The secondary action and
 * background image are fixed empty values.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import live.bunch.managers.avatar_editor.AvatarEditorBadgingCoordinator
import live.bunch.model.URL
import live.bunch.model.avatar.EditorComponentAssetClass
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemPrice
import live.bunch.model.shop.ShopItemProduct
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.shop.InternalStorePurchaseFlowHelper

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ShopEditorComponentPreviewViewModelImpl(
    private val shopItemId: ShopItemId,
    override val scope: Scope,
) : ShopEditorComponentPreviewViewModel, KoinScopeComponent {

    private val shopRepository: ShopRepository by inject()
    private val badgingCoordinator: AvatarEditorBadgingCoordinator by inject()
    private val avatarEditorNavigator: AvatarEditorViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val purchaseFlowHelper: InternalStorePurchaseFlowHelper by inject()

    /**
     * filterNotNull holds collectors back until the repository has an item. shareIn with replay 1
     * gives later collectors the latest item at once, and WhileSubscribed stops the upstream once
     * no collector remains.
     */
    private val shopItem: Flow<ShopItem> by lazy {
        shopRepository.item(shopItemId)
            .filterNotNull()
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }

    /**
     * The cast is a precondition: if the item's productDetails is another product type, the cast
     * throws in whichever collector reads it.
     */
    private val componentDetails: Flow<ShopItemProduct.EditorComponentProduct> by lazy {
        shopItem
            .map { it.productDetails as ShopItemProduct.EditorComponentProduct }
    }

    override val assetClass: Flow<EditorComponentAssetClass>
        get() = componentDetails.map { it.editorComponent.assetClass }

    /**
     * Each getter builds a fresh flow, so this, primaryAction and isPrimaryActionLoading each
     * collect purchaseStatus on their own.
     */
    override val isPurchased: Flow<Boolean>
        get() = shopRepository.purchaseStatus(shopItemId).map { it == PurchaseStatus.PURCHASED }

    override val displayName: Flow<String?>
        get() = componentDetails
            .map { it.editorComponent.name?.rawValue }

    override val price: Flow<ShopItemPrice>
        get() = shopItem.map { it.price }

    override val backgroundImageUrl: Flow<URL?>
        get() = flowOf(null)

    override val imageUrl: Flow<URL?>
        get() = componentDetails
            .map { it.editorComponent.icon }
    /**
     * The when covers every PurchaseStatus, so no else branch is needed. For example, DEFERRED
     * maps to PENDING, which isPrimaryActionEnabled turns into false.
     */
    override val primaryAction: Flow<ShopEditorComponentPreviewViewModel.PrimaryAction>
        get() = shopRepository.purchaseStatus(shopItemId)
            .map { status ->
                when(status) {
                    PurchaseStatus.FOR_SALE -> ShopEditorComponentPreviewViewModel.PrimaryAction.PURCHASE
                    PurchaseStatus.PURCHASED -> ShopEditorComponentPreviewViewModel.PrimaryAction.OPEN_IN_AVATAR_EDITOR
                    PurchaseStatus.DEFERRED,
                    PurchaseStatus.PURCHASING -> ShopEditorComponentPreviewViewModel.PrimaryAction.PENDING
                }
            }

    override val isPrimaryActionEnabled: Flow<Boolean>
        get() = primaryAction.map { action ->
            action != ShopEditorComponentPreviewViewModel.PrimaryAction.PENDING
        }
    /**
     * Only PURCHASING shows loading, so DEFERRED gives a disabled button with no spinner.
     */
    override val isPrimaryActionLoading: Flow<Boolean>
        get() = shopRepository.purchaseStatus(shopItemId)
            .map { status -> status == PurchaseStatus.PURCHASING }

    override val secondaryAction: Flow<ShopEditorComponentPreviewViewModel.SecondaryAction?>
        get() = flowOf(null)
    override val isSecondaryActionVisible: Flow<Boolean>
        get() = flowOf(false)
    override val isSecondaryActionEnabled: Flow<Boolean>
        get() = flowOf(false)
    override val isSecondaryActionLoading: Flow<Boolean>
        get() = flowOf(false)

    override fun onActionButtonTapped() {
        // The work runs in the injected scope, not the caller's. first() takes the current status
        // and suspends until the repository emits one.
        coroutineScope.launch {
            when (primaryAction.first()) {
                ShopEditorComponentPreviewViewModel.PrimaryAction.PURCHASE -> {
                    purchaseFlowHelper.purchase()
                }
                ShopEditorComponentPreviewViewModel.PrimaryAction.OPEN_IN_AVATAR_EDITOR -> {
                    with(badgingCoordinator) {
                        // first() waits for the shared item if none has arrived yet.
                        focusComponent(componentDetails.first().editorComponent)
                        avatarEditorNavigator.navigateToAvatarEditor(
                            source = AvatarEditorViewModel.Source.SHOP,
                            finalDestination = null,
                        )
                        // Focus is set just before the navigation call and cleared as soon as that
                        // call returns.
                        removeFocus()
                    }
                }
                // No work is done while pending, matching the disabled button.
                ShopEditorComponentPreviewViewModel.PrimaryAction.PENDING -> Unit
            }
        }
    }
}
