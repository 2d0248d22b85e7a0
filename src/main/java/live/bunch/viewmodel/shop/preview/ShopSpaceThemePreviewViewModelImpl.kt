/*
 * Exposes one shop space theme item's details and purchase state as flows for a preview screen,
 * and turns a primary button tap into a purchase or a change of home space. Dependencies are
 * injected from the Koin scope passed in. Item data comes through one shared, replayed flow, while
 * each status-based property calls purchaseStatus anew on every access. With dismissOnPurchase
 * set, construction starts a coroutine that waits for PURCHASED and then produces the navigation
 * result.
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
import live.bunch.model.URL
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemPrice
import live.bunch.model.shop.ShopItemProduct
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.shop.InternalStorePurchaseFlowHelper
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ShopSpaceThemePreviewViewModelImpl(
    private val shopItemId: ShopItemId,
    private val dismissOnPurchase: Boolean,
    override val scope: Scope
) : ShopSpaceThemePreviewViewModel, KoinScopeComponent {

    private val shopRepository: ShopRepository by inject()

    private val changeHomeNavigator: ChangeHomeSpaceViewModel.Navigator by inject()

    private val coroutineScope: CoroutineScope by inject()

    private val resultProducer: NavigationResultProducer<Unit> by inject()

    private val purchaseFlowHelper: InternalStorePurchaseFlowHelper by inject()

    /**
     * Declared after the injected properties, because Kotlin runs initializers in order and this
     * block reads their delegates.
     */
    init {
        if (dismissOnPurchase) {
            coroutineScope.launch {
                // Suspends until PURCHASED arrives, even if the item was already purchased when
                // the screen opened; if the status flow ends without it, first throws and no
                // result is produced.
                shopRepository.purchaseStatus(shopItemId).first { it == PurchaseStatus.PURCHASED }
                resultProducer.produce(Unit)
            }
        }
    }

    /**
     * Shares one upstream collection among every item-based property, replaying the latest item to
     * late collectors and stopping when none remain; null items are dropped, so collectors wait
     * until the item exists.
     */
    private val shopItem: Flow<ShopItem> by lazy {
        shopRepository.item(shopItemId).filterNotNull().shareIn(
            coroutineScope, SharingStarted.WhileSubscribed(), replay = 1
        )
    }

    private val spaceDetails: Flow<ShopItemProduct.SpaceThemeProduct> by lazy {
        shopItem.map {
            // Collectors fail with ClassCastException if the item's product is any other kind.
            it.productDetails as ShopItemProduct.SpaceThemeProduct
        }
    }

    override val isPurchased: Flow<Boolean>
        get() = shopRepository.purchaseStatus(shopItemId).map { it == PurchaseStatus.PURCHASED }

    override val displayName: Flow<String>
        get() = spaceDetails.map { it.spaceTheme.name.rawValue }
    override val price: Flow<ShopItemPrice>
        get() = shopItem.map { it.price }
    override val animatedPreviewUrl: Flow<URL?>
        get() = spaceDetails.map { it.spaceTheme.animatedPreviewUrl }

    // The aspect ratio of the preview animation is fixed.
    override val animatedPreviewAspectRatio: Flow<Float>
        get() = flowOf(1.4405286f)

    /**
     * Exhaustive mapping: for example, PURCHASING gives PENDING, so the button is disabled and
     * loading, while DEFERRED gives PENDING too but not loading.
     */
    override val primaryAction: Flow<ShopSpaceThemePreviewViewModel.PrimaryAction>
        get() = shopRepository.purchaseStatus(shopItemId).map {
            when (it) {
                PurchaseStatus.FOR_SALE -> ShopSpaceThemePreviewViewModel.PrimaryAction.PURCHASE
                PurchaseStatus.DEFERRED, PurchaseStatus.PURCHASING -> ShopSpaceThemePreviewViewModel.PrimaryAction.PENDING
                PurchaseStatus.PURCHASED -> ShopSpaceThemePreviewViewModel.PrimaryAction.OPEN_HOME_PICKER
            }
        }
    override val isPrimaryActionEnabled: Flow<Boolean>
        get() = primaryAction.map { it != ShopSpaceThemePreviewViewModel.PrimaryAction.PENDING }
    override val isPrimaryActionLoading: Flow<Boolean>
        get() = shopRepository.purchaseStatus(shopItemId).map { it == PurchaseStatus.PURCHASING }
    /**
     * No secondary action exists here, so it is always null, hidden and inactive.
     */
    override val secondaryAction: Flow<ShopSpaceThemePreviewViewModel.SecondaryAction?>
        get() = flowOf(null)
    override val isSecondaryActionVisible: Flow<Boolean>
        get() = flowOf(false)
    override val isSecondaryActionEnabled: Flow<Boolean>
        get() = flowOf(false)
    override val isSecondaryActionLoading: Flow<Boolean>
        get() = flowOf(false)

    /**
     * Reads the action once at tap time; PENDING falls to else and does nothing.
     */
    override fun onActionButtonTapped() {
        coroutineScope.launch {
            when (primaryAction.first()) {
                ShopSpaceThemePreviewViewModel.PrimaryAction.PURCHASE -> {
                    purchaseFlowHelper.purchase()
                }
                ShopSpaceThemePreviewViewModel.PrimaryAction.OPEN_HOME_PICKER -> {
                    // Waits for the first space theme details, then navigates with that theme's
                    // map id.
                    changeHomeNavigator.navigateToChangeHomeSpace(spaceDetails.first().spaceTheme.mapId)
                }
                else -> Unit
            }
        }
    }
}
