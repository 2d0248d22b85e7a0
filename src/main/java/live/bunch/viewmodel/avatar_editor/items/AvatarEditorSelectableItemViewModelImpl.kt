/*
 * Backs one selectable item in the avatar editor list, exposing its icon, asset class, selection,
 * focus, price and purchase state as flows. Fixed values from the editor component and the
 * optional shop item are wrapped in single-emission flows, while selection, focus and purchase
 * status come from injected services. A tap either applies the component to the appearance or
 * opens a premium bottom card, depending on a feature flag and whether a shop item is attached.
 * Dependencies resolve lazily from the given Koin scope, which is also passed on to the bottom
 * card view model.
 */
package live.bunch.viewmodel.avatar_editor.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.core.FeatureFlags
import live.bunch.managers.avatar_editor.AvatarEditorBadgingCoordinator
import live.bunch.model.URL
import live.bunch.model.avatar.EditorComponent
import live.bunch.model.avatar.EditorComponentAssetClass
import live.bunch.model.shop.PurchaseDetails
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemPrice
import live.bunch.model.shop.StoreCategoryItem
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilder
import live.bunch.viewmodel.avatar_editor.AvatarEditorBottomCardController
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_editor.PremiumItemBottomCardViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class AvatarEditorSelectableItemViewModelImpl(
    override val scope: Scope,
    private val shopItem: StoreCategoryItem?,
    private val editorComponent: EditorComponent
) : AvatarEditorViewModel.SelectableItemViewModel, KoinScopeComponent {

    private val badgingCoordinator: AvatarEditorBadgingCoordinator by inject()
    private val appearanceBuilder: AvatarEditorAppearanceBuilder by inject()
    private val shopRepository: ShopRepository by inject()
    private val bottomCardController: AvatarEditorBottomCardController by inject()
    private val featureFlags: FeatureFlags by inject()

    /**
     * Keyed by component id, so list diffing treats items with the same component id as the same
     * row.
     */
    override val diffableKey = DiffableKey(editorComponent.id.rawValue)

    override val iconUrl: Flow<URL?>
        get() = flowOf(editorComponent.icon)
    override val assetClass: Flow<EditorComponentAssetClass>
        get() = flowOf(editorComponent.assetClass)

    /**
     * Compares the current pick for this component's type with this id; a null pick maps to false.
     */
    override val isSelected: Flow<Boolean>
        get() = appearanceBuilder.selectedComponent(editorComponent.type)
            .map { it?.componentId == editorComponent.id }

    override val isFocused: Flow<Boolean>
        get() = badgingCoordinator.isEditorComponentFocused(editorComponent.id)

    // Only token costs produce a display price; anything else emits null
    override val displayPrice: Flow<ShopItemPrice?>
        get() = flowOf(
            when (val purchaseDetails = shopItem?.metaData?.purchaseDetails) {
                is PurchaseDetails.TokenCost -> ShopItemPrice.TokenPrice(purchaseDetails.tokenCost.amount)
                else -> null
            }
        )

    /**
     * Without a shop item this emits a single null and never queries the repository.
     */
    override val purchaseStatus: Flow<PurchaseStatus?>
        get() = shopItem?.let { shopItem ->
            shopRepository.purchaseStatus(shopItem.productDetails.id)
        } ?: flowOf(null)

    override val isShopItem: Flow<Boolean>
        get() = flowOf(shopItem != null)

    override fun onItemTapped() {
        // Comparing with true makes a null flag behave as disabled.
        if (featureFlags.isFreeToPaidEnabled == true) {
            // Shop items only open the premium card here; the appearance is left unchanged.
            if (shopItem != null) {
                bottomCardController.openBottomCard(PremiumItemBottomCardViewModelImpl(scope, shopItem))
            } else {
                appearanceBuilder.set(editorComponent)
                
                // The component is already applied; the card opens afterwards only when it lists
                // colors.
                if (editorComponent.colors.isNotEmpty()) {
                    bottomCardController.openBottomCard(PremiumItemBottomCardViewModelImpl(scope, editorComponent))
                }
            }
        } else {
            // With the flag off, every tap applies the component, whether or not it is a shop
            // item.
            appearanceBuilder.set(editorComponent)
        }
    }
}
