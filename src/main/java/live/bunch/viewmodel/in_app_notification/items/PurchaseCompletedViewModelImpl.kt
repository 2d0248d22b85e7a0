/*
 * Turns purchase-completed notification events into in-app notification view models. The companion
 * emitter filters the repository's notification stream for purchase events and wraps each event's
 * shop item id in a new instance sharing the given Koin scope. Each instance then resolves its
 * item through the shop repository to show either a name or a token amount.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemProduct
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class PurchaseCompletedViewModelImpl(
    override val scope: Scope,
    private val id: ShopItemId
) : InAppNotificationItemViewModelImpl(),
        InAppNotificationViewModel.PurchaseCompletedViewModel {

    /**
     * Typed as Nothing? so this notification can never carry a push id.
     */
    override val pushId: Nothing? = null

    /**
     * Resolved lazily from this instance's scope, so the repository is looked up only when
     * itemType is first read.
     */
    private val shopRepository: ShopRepository by inject()

    override val timeout = NotificationTimeout.SHORT

    override val profileIds: List<AccountId> = emptyList()

    // Emits null while the shop item or its product details are unavailable.
    override val itemType: Flow<InAppNotificationViewModel.PurchaseCompletedViewModel.ItemType?>
        get() = shopRepository.item(id).map {
            when (val productDetails = it?.productDetails) {
                is ShopItemProduct.SpaceThemeProduct -> {
                    InAppNotificationViewModel.PurchaseCompletedViewModel.ItemType.Name(
                        productDetails.spaceTheme.name.rawValue
                    )
                }

                is ShopItemProduct.EditorComponentProduct -> {
                    // Editor components may lack a name, so this Name can hold null.
                    InAppNotificationViewModel.PurchaseCompletedViewModel.ItemType.Name(
                        productDetails.editorComponent.name?.rawValue
                    )
                }

                is ShopItemProduct.TokenBundleProduct -> {
                    InAppNotificationViewModel.PurchaseCompletedViewModel.ItemType.TokenBundle(
                        productDetails.tokenDetails.amount
                    )
                }

                null -> null
            }
        }

    /**
     * Any two instances compare equal, whatever their item id.
     */
    override fun equals(other: Any?): Boolean {
        return other is PurchaseCompletedViewModelImpl
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {
        /**
         * The repository is fetched from the scope immediately. Each matching event creates a
         * separate instance.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            return scope.get<InAppNotificationRepository>().notifications
                .filterIsInstance<InAppNotificationEvent.PurchaseCompleted>().map {
                    PurchaseCompletedViewModelImpl(scope, it.id)
                }
        }
    }
}
