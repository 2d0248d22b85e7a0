/*
 * Drives an avatar-editor bottom card that previews one editor component on the avatar and, when
 * built from a shop item, exposes its price, purchase state and a purchase action. The display
 * flows come from the shop repository's purchase status for the item, or from constant values when
 * there is no shop item. onShown snapshots the current appearance and then applies the component.
 * onDismissed restores that snapshot unless the item is purchased, so the snapshot must exist
 * before the restore runs. Purchases run on a named async executor whose error handler sends
 * insufficient-funds failures to the token shop.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.EditorComponent
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemPrice
import live.bunch.model.shop.ShopItemProduct
import live.bunch.model.shop.StoreCategoryItem
import live.bunch.network.requireSuccess
import live.bunch.network.shop.InsufficientFundsException
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.avatar_editor.colors.SwatchSetViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class PremiumItemBottomCardViewModelImpl private constructor(
    override val scope: Scope,
    private val editorComponent: EditorComponent,
    private val shopItem: StoreCategoryItem?
) : AvatarEditorViewModel.PremiumItemBottomCardViewModel,
    AvatarEditorBottomCardLifecycle,
    KoinScopeComponent {

    /**
     * The shop item's product details must be an EditorComponentProduct, or the cast throws while
     * the card is being built.
     */
    constructor(
        scope: Scope,
        shopItem: StoreCategoryItem
    ) : this(scope, (shopItem.productDetails as ShopItemProduct.EditorComponentProduct).editorComponent, shopItem)

    /**
     * Without a shop item, price is null, both buttons are hidden and dismissing keeps the
     * previewed component applied.
     */
    constructor(
        scope: Scope,
        editorComponent: EditorComponent
    ) : this(scope, editorComponent, null)

    /**
     * Written by the coroutine launched in onShown and read in onDismissed; reading it before that
     * write throws UninitializedPropertyAccessException.
     */
    private lateinit var appearanceWhenShown: AvatarAppearance

    private val bottomCardController by inject<AvatarEditorBottomCardController>()

    private val shopRepository : ShopRepository by inject()
    private val avatarRepository : AvatarRepository by inject()
    private val asyncExcutorProvider: AsyncExecutorProvider by inject()
    private val tokenShopNavigator : TokenShopViewModel.Navigator by inject()
    private val appearanceBuilder: AvatarEditorAppearanceBuilder by inject()
    private val coroutineScope: CoroutineScope by inject()

    // Insufficient funds send the user to the token shop; other errors are left unhandled
    private val purchase = asyncExcutorProvider.newExecutor("Purchase", SimpleErrorHandler { err ->
        when(err) {
            !is InsufficientFundsException -> false
            else -> {
                // This handler only sees errors from onPurchaseButtonTapped, which already asserts
                // a shop item, so shopItem is non-null on this path.
                tokenShopNavigator.navigateToTokenShop(TokenShopViewModel.Source.InsufficientFunds(shopItem!!.productDetails.id))
                true
            }
        }
    })

    // Title of the component
    override val title: Flow<String?> =
        flowOf(editorComponent.name?.rawValue)

    /**
     * Keyed by component id, so two cards for the same component count as the same list entry when
     * diffing.
     */
    override val diffableKey: DiffableKey = DiffableKey(editorComponent.id.rawValue)

    // The price (if applicable)
    override val price: Flow<ShopItemPrice?>
        get() = shopItem?.let {
            // Each access builds a new flow; the price is null when the repository has no entry
            // for the product.
            shopRepository.item(it.productDetails.id).map { it?.price }
        } ?: flowOf(null)

    override val isOwnedButtonVisible: Flow<Boolean>
        get() = shopItem?.let {
            shopRepository.purchaseStatus(it.productDetails.id)
                .map { status ->
                    status == PurchaseStatus.PURCHASED
                }
        } ?: flowOf(false)

    /**
     * Shows loading only while the status is PURCHASING.
     */
    override val isPurchaseButtonLoading: Flow<Boolean>
        get() = shopItem?.let {
            shopRepository.purchaseStatus(it.productDetails.id)
                .map { status ->
                    status == PurchaseStatus.PURCHASING
                }
        } ?: flowOf(false)

    /**
     * The exact complement of isOwnedButtonVisible when there is a shop item; with no shop item
     * both flows emit false.
     */
    override val isPurchaseButtonVisible: Flow<Boolean>
        get() = shopItem?.let {
            shopRepository.purchaseStatus(it.productDetails.id)
                .map { status ->
                    status != PurchaseStatus.PURCHASED
                }
        } ?: flowOf(false)

    override fun onPurchaseButtonTapped() {
        // The purchase result goes through requireSuccess inside the executor, so its failures
        // reach the error handler above.
        purchase.executeAsync {
            shopRepository.purchase(shopItem!!.productDetails.id).requireSuccess()
        }
    }

    override fun onOwnedButtonTapped() {
        // Do nothing.
    }

    // All applicable colors. Empty list when there are none.
    override val colorSets: Flow<List<SwatchSetViewModelImpl>> by lazy {
        // Builds one swatch set per color entry, once, on first access.
        flowOf(editorComponent.colors.map { color ->
            SwatchSetViewModelImpl(appearanceBuilder, editorComponent, color)
        })
    }

    // Actions
    /**
     * Called when the bottom card is shown. This will retrieve the current appearance and update
     * the avatar's appearance to display the component
     */
    override fun onShown() {
        coroutineScope.launch {
            // The snapshot must come before set, or it would already contain the previewed
            // component and the restore would not undo it.
            appearanceWhenShown = appearanceBuilder.appearance.first()
            appearanceBuilder.set(editorComponent)
        }
    }

    /**
     * Called when the bottom card is dismissed.
     */
    override fun onDismissed() {
        // A card with no shop item leaves the preview in place.
        if (shopItem == null) { return }

        coroutineScope.launch {
            // Check if we have this product. If so, no need to do anything
            if (shopRepository.purchaseStatus(shopItem.productDetails.id).first() == PurchaseStatus.PURCHASED) {
                return@launch
            }

            // Not purchased: restore the appearance from before the card was shown
            appearanceBuilder.set(appearanceBuilder.categories.first(), appearanceWhenShown)
        }
    }

    /**
     * Called when the user gestures to dismiss the bottom card
     */
    override fun onDismissGestured() {
        // Dismissal goes through the shared controller, which receives this card as the one to
        // close.
        bottomCardController.dismissBottomCard(this)
    }

}
